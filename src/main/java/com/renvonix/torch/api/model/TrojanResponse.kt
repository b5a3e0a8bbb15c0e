/*
 * Bundles the user, gateway groups per location, a geo string and a separate default gateway list.
 */
package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrojanResponse(
    @SerializedName("user")
    val user: UserInfo,
    @SerializedName("locationGateways")
    val locationGateways: List<LocationGateway>,
    @SerializedName("geo")
    val geo: String,
    @SerializedName("defaultGatewayList")
    val defaultGatewayList: List<Gateway>
)
