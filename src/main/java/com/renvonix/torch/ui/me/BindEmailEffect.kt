/*
 * Effects the bind email screen handles once each: a toast from a string resource, a toast with
 * server text, or navigating up.
 */
package com.renvonix.torch.ui.me

import androidx.annotation.StringRes

/**
 * Bind email screen one-time effects
 */
sealed class BindEmailEffect {
    data class ShowToast(@StringRes val messageResId: Int) : BindEmailEffect()
    data class ShowError(val message: String) : BindEmailEffect()
    object NavigateBack : BindEmailEffect()
}
