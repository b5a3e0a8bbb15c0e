package com.renvonix.torch.api

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.google.gson.Gson
import com.renvonix.torch.api.model.UserInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach

/**
 * Manager class for storing and retrieving user credentials using SharedPreferences.
 * Also provides a unified source of truth for user data across the app.
 */
@Singleton
class UserCredentialsManager @Inject constructor(
    @ApplicationContext private val context: Context
) : UserCredentialsProvider {
    private val TAG = "UserCredentialsManager"

    companion object {
        private const val PREFS_NAME = "user_credentials"
        
        private const val KEY_USER_INFO = "user_info"
        private const val KEY_LAST_UPDATED = "last_updated"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )
    private val gson = Gson()
    
    // Create a reactive source of truth for user info
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    /**
     * Collectors get the current value at once; assigning a value equal to the current one emits
     * nothing.
     */
    override val userFlow: Flow<UserInfo?> = _userInfo.asStateFlow()
    
    /**
     * Reads prefs synchronously, on whichever thread first constructs this singleton.
     */
    init {
        // Initialize with stored value when manager is created
        initUserInfoFlow()
        
        _userInfo
            .onEach { userInfo ->
                Log.d(TAG, "User info changed in UserCredentialsManager: ${userInfo?.username}")
                saveUserInfoToPrefs(userInfo)
            }
    }
    
    private fun initUserInfoFlow() {
        // Load stored user info
        val storedUserInfo = loadUserInfoFromPrefs()
        Log.d(TAG, "Initializing UserCredentialsManager with stored user: ${storedUserInfo?.username}")
        _userInfo.value = storedUserInfo
    }
    
    private fun loadUserInfoFromPrefs(): UserInfo? {
        // A missing key yields null without parsing.
        val userInfoJson = prefs.getString(KEY_USER_INFO, null) ?: return null
        return try {
            gson.fromJson(userInfoJson, UserInfo::class.java)
        } catch (e: Exception) {
            // Malformed JSON reads as no user; the stored entry is left as is.
            Log.e(TAG, "Failed to load user info from prefs", e)
            null
        }
    }
    
    /**
     * Null clears both keys, leaving the same prefs state as clearUserData.
     */
    private fun saveUserInfoToPrefs(userInfo: UserInfo?) {
        if (userInfo != null) {
            Log.d(TAG, "Saving user info to prefs: ${userInfo.username}")
            prefs.edit {
                putString(KEY_USER_INFO, gson.toJson(userInfo))
                // Written in the same edit as the user info, so the timestamp always matches the
                // stored user.
                putLong(KEY_LAST_UPDATED, System.currentTimeMillis())
            }
        } else {
            Log.d(TAG, "Clearing user info from prefs")
            prefs.edit {
                remove(KEY_USER_INFO)
                remove(KEY_LAST_UPDATED)
            }
        }
    }

    /**
     * Get the current user info from the flow
     */
    fun getUserInfo(): UserInfo? {
        return _userInfo.value
    }

    /**
     * Get the timestamp when the user info was last updated
     */
    fun getLastUpdatedTimestamp(): Long {
        // 0 when nothing has been saved or after clearing.
        return prefs.getLong(KEY_LAST_UPDATED, 0)
    }

    /**
     * Update the user info in the flow and save to preferences
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        Log.d(TAG, "Updating user info: ${userInfo?.username}")
        // Collectors see the new value before it is persisted; edit applies asynchronously by
        // default.
        _userInfo.value = userInfo
        
        // Also ensure prefs are updated immediately
        saveUserInfoToPrefs(userInfo)
    }

    /**
     * Clear all user data
     */
    fun clearUserData() {
        Log.d(TAG, "Clearing user data")
        _userInfo.value = null
        prefs.edit {
            remove(KEY_USER_INFO)
            remove(KEY_LAST_UPDATED)
        }
    }
}
