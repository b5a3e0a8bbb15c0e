/*
 * Lists the actions a bind-email screen can issue; because the interface is sealed, a when over
 * these cases can be exhaustive.
 */
package com.renvonix.torch.ui.me

sealed interface BindEmailIntent {
    data class UpdateEmail(val email: String) : BindEmailIntent
    data class UpdateCode(val code: String) : BindEmailIntent
    object SendVerificationCode : BindEmailIntent
    object BindEmail : BindEmailIntent
    object ClearError : BindEmailIntent
}
