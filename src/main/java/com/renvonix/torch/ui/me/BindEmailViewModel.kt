/*
 * Drives an email-binding form: the screen passes BindEmailIntent values to processIntent, which
 * updates per-field LiveData, checks input and calls UserManager to send a code or bind the
 * address. After each change, updateState rebuilds one BindEmailState snapshot from every field,
 * so observers of state see all fields together. One-time results such as toasts, errors and
 * navigation go out through effects rather than state. A successful send starts a 60-second
 * countdown in the same coroutine.
 */
package com.renvonix.torch.ui.me

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvonix.torch.R
import com.renvonix.torch.api.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Email binding screen ViewModel following MVI architecture pattern
 */
@HiltViewModel
class BindEmailViewModel @Inject constructor(
    private val userManager: UserManager
) : ViewModel() {
    
    // Email binding screen state
    private val _state = MutableLiveData(BindEmailState())
    val state: LiveData<BindEmailState> = _state
    
    private val _email = MutableLiveData("")
    val email: LiveData<String> = _email
    
    private val _code = MutableLiveData("")
    val code: LiveData<String> = _code
    
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    
    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?> = _errorMessage
    
    /**
     * Zero means no countdown is running; a successful send sets it to 60 and lowers it by one
     * each second.
     */
    private val _countdown = MutableLiveData(0)
    val countdown: LiveData<Int> = _countdown
    
    private val _isEmailValid = MutableLiveData(false)
    val isEmailValid: LiveData<Boolean> = _isEmailValid
    
    private val _isCodeValid = MutableLiveData(false)
    val isCodeValid: LiveData<Boolean> = _isCodeValid
    
    private val _isSuccess = MutableLiveData(false)
    val isSuccess: LiveData<Boolean> = _isSuccess
    
    // One-time UI effects
    private val _effects = MutableSharedFlow<BindEmailEffect>(extraBufferCapacity = 5)
    /**
     * With no replay, an effect emitted while nothing collects is dropped; the extra buffer lets
     * emit return without suspending while up to five effects wait for a slow collector.
     */
    val effects: SharedFlow<BindEmailEffect> = _effects.asSharedFlow()
    
    /**
     * Update state based on current values
     */
    private fun updateState() {
        // Each field is read with a fallback because LiveData.value is nullable. Writing value
        // requires the main thread, which viewModelScope's default main dispatcher provides for
        // the coroutine callers.
        _state.value = BindEmailState(
            email = _email.value ?: "",
            code = _code.value ?: "",
            isLoading = _isLoading.value ?: false,
            errorMessage = _errorMessage.value,
            countdown = _countdown.value ?: 0,
            isEmailValid = _isEmailValid.value ?: false,
            isCodeValid = _isCodeValid.value ?: false,
            isSuccess = _isSuccess.value ?: false
        )
    }
    
    /**
     * Process user intents
     */
    fun processIntent(intent: BindEmailIntent) {
        when (intent) {
            is BindEmailIntent.UpdateEmail -> {
                val isValid = Patterns.EMAIL_ADDRESS.matcher(intent.email).matches()
                _email.value = intent.email
                _isEmailValid.value = isValid
                updateState()
            }
            
            is BindEmailIntent.UpdateCode -> {
                // Any non-empty text counts here, even "  ", which bindEmail later rejects through
                // its isNullOrBlank check.
                val isValid = intent.code.isNotEmpty()
                _code.value = intent.code
                _isCodeValid.value = isValid
                updateState()
            }
            
            is BindEmailIntent.SendVerificationCode -> {
                sendVerificationCode()
            }
            
            is BindEmailIntent.BindEmail -> {
                bindEmail()
            }
            
            is BindEmailIntent.ClearError -> {
                _errorMessage.value = null
                updateState()
            }
        }
    }
    
    /**
     * Send email verification code to the specified email
     */
    private fun sendVerificationCode() {
        val emailValue = _email.value
        // isEmailValid starts as false and is only set from the matcher result, so the non-null
        // assertion holds.
        if (emailValue.isNullOrBlank() || !_isEmailValid.value!!) {
            _errorMessage.value = "Invalid email address"
            updateState()
            return
        }
        
        viewModelScope.launch {
            try {
                _isLoading.value = true
                updateState()
                
                // Send verification code
                userManager.sendEmailCode(emailValue)
                
                _isLoading.value = false
                updateState()
                
                // The toast is emitted before the countdown starts, because startCountdownTimer
                // suspends this coroutine for the full 60 seconds.
                _effects.emit(BindEmailEffect.ShowToast(R.string.verification_code_sent))
                
                // Start countdown
                startCountdownTimer()
                
            } catch (e: Exception) {
                // The error is stored without publishing; the snapshot at 142 then shows the error
                // and the end of loading together.
                _errorMessage.value = e.message ?: "Failed to send verification code"
                
                _effects.emit(BindEmailEffect.ShowError(e.message ?: "Failed to send verification code"))
                
                _isLoading.value = false
                updateState()
            }
        }
    }
    
    /**
     * Start a 60-second countdown timer
     */
    private suspend fun startCountdownTimer() {
        _countdown.value = 60
        updateState()
        
        // The value goes 60, then 59 down to 0 after one-second delays, so it reaches 0 sixty
        // seconds after the send succeeds.
        for (i in 59 downTo 0) {
            delay(1000)
            _countdown.value = i
            updateState()
        }
    }
    
    /**
     * Bind email with the verification code
     */
    private fun bindEmail() {
        val emailValue = _email.value
        val codeValue = _code.value
        
        // Both input checks repeat the per-field validity flags so a direct BindEmail intent
        // cannot skip them.
        if (emailValue.isNullOrBlank() || !_isEmailValid.value!!) {
            _errorMessage.value = "Invalid email address"
            updateState()
            return
        }
        
        if (codeValue.isNullOrBlank() || !_isCodeValid.value!!) {
            _errorMessage.value = "Verification code is required"
            updateState()
            return
        }
        
        viewModelScope.launch {
            try {
                _isLoading.value = true
                updateState()
                
                // Bind email
                userManager.bindEmail(emailValue, codeValue)
                
                _isLoading.value = false
                updateState()
                
                // Success is published after loading clears; the toast and then NavigateBack are
                // emitted in that order, so a collector shows the message before leaving.
                _isSuccess.value = true
                updateState()
                
                _effects.emit(BindEmailEffect.ShowToast(R.string.email_bound_successfully))
                
                _effects.emit(BindEmailEffect.NavigateBack)
                
            } catch (e: Exception) {
                // The same message goes both into state, where it stays until ClearError, and into
                // a one-time ShowError effect.
                _errorMessage.value = e.message ?: "Failed to bind email"
                
                _effects.emit(BindEmailEffect.ShowError(e.message ?: "Failed to bind email"))
                
                _isLoading.value = false
                updateState()
            }
        }
    }
}
