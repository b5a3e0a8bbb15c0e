package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The stored user. username and token authenticate every call after registration.
 */
@Keep
data class UserInfo(
    @SerializedName("username")
    val username: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("vipEndTimeStr")
    val vipEndTimeStr: String,
    @SerializedName("vipTimeLeft")
    val vipTimeLeft: Long
)
