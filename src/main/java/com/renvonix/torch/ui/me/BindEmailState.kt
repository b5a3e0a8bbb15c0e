/*
 * Holds one immutable snapshot of the bind-email form, and new snapshots can be derived with copy.
 */
package com.renvonix.torch.ui.me

/**
 * Defaults describe a blank form: empty text, no error, countdown zero, and every flag false.
 */
data class BindEmailState(
    val email: String = "",
    val code: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val countdown: Int = 0,
    val isEmailValid: Boolean = false,
    val isCodeValid: Boolean = false,
    val isSuccess: Boolean = false
)
