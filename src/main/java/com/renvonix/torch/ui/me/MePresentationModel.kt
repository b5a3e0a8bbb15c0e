/*
 * Groups user info, a refreshing flag and an error message, defaulting to null, false and null.
 */
package com.renvonix.torch.ui.me

import com.renvonix.torch.api.model.UserInfo

data class MePresentationModel(
    val userInfo: UserInfo? = null,
    val isRefreshing: Boolean = false,
    val error: String? = null
)
