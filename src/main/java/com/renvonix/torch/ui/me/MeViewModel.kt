/*
 * Holds the signed-in user's info for the UI, keeping a LiveData and a StateFlow in step with each
 * emission of userManager's userFlow, alongside refresh-in-progress and error messages. Creating
 * the view model starts collecting that flow and then starts a fetch from apiRepository. A fetched
 * result goes to userManager rather than into the holders, so the holders change only when
 * userFlow emits. The remaining methods turn user data into display strings.
 */
package com.renvonix.torch.ui.me

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.api.model.UserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MeViewModel @Inject constructor(
    val apiRepository: ApiRepository,
    private val userManager: UserManager
) : ViewModel() {
    private val TAG = "MeViewModel"
    
    // 使用LiveData保存用户信息
    private val _liveUserInfo = MutableLiveData<UserInfo?>()
    val liveUserInfo: LiveData<UserInfo?> = _liveUserInfo
    
    // Refresh state
    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    
    // Error state
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    
    // 同时提供StateFlow版本的用户信息
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo.asStateFlow()
    
    init {
        // Get user info from UserManager
        userManager.userFlow
            .onEach { userInfo -> 
                _userInfo.value = userInfo 
                _liveUserInfo.value = userInfo
            }
            .launchIn(viewModelScope)
        
        refreshUserInfo()
    }
    
    // Check if the string is a valid email address
    fun isValidEmail(email: String?): Boolean {
        // The blank check runs first, so a null or blank string never reaches the pattern matcher.
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    
    // Check if the user has a bound email address
    fun isEmailBound(userInfo: UserInfo?): Boolean {
        // Binding is judged only by whether the username looks like an email; a null user or
        // username gives false.
        return userInfo?.username?.let { isValidEmail(it) } ?: false
    }
    
    // Get formatted email status

    fun getEmailStatus(userInfo: UserInfo?): String {
        return try {
            val username = userInfo?.username
            if (isValidEmail(username)) "Bound: $username" else "Not Bound"
        } catch (e: Exception) {
            "Not Bound"
        }
    }
    
    // Format VIP time remaining in a user-friendly way
    fun formatVipTimeRemaining(seconds: Long): String {
        // Example: 200000 seconds gives 2 days and 27200 leftover seconds, so 7 hours, which reads
        // "2 days, 7 hours remaining".
        val days = seconds / (24 * 60 * 60)
        val hours = (seconds % (24 * 60 * 60)) / (60 * 60)
        
        return when {
            // A month counts as 30 days, and only more than 30 days counts as months: exactly 30
            // reads "30 days remaining", while 75 reads "2 months, 15 days remaining".
            days > 30 -> if (days % 30 > 0) "${days / 30} months, ${days % 30} days remaining" else "${days / 30} months remaining"
            days > 0 -> if (hours > 0) "$days days, $hours hours remaining" else "$days days remaining"
            hours > 0 -> "$hours hours remaining"
            else -> "Less than an hour remaining"
        }
    }
    
    // 刷新用户信息
    fun refreshUserInfo() {
        // This is set before the coroutine starts, so observers see the refresh begin at once.
        _isRefreshing.value = true
        
        viewModelScope.launch {
            try {
                val result = apiRepository.getUserInfo()
                
                result.onSuccess {
                    // Update local user information
                    userManager.updateUserInfo(it)
                    _error.value = null
                } 
                // A failure sets the error but leaves the last known user info in place.
                result.onFailure { error ->
                    Log.e(TAG, "Failed to refresh user info: ${error.message}")
                    _error.value = error.message
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception during user info refresh: ${e.message}", e)
                _error.value = e.message
            } finally {
                // Runs on success, failure and exception alike, so the refresh indicator always
                // clears.
                _isRefreshing.value = false
            }
        }
    }
}
