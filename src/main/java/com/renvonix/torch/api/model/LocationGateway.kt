/*
 * Groups the gateways and relay gateways that belong to one Location, nesting both other model
 * types.
 */
package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationGateway(
    @SerializedName("location")
    val location: Location,
    @SerializedName("gateways")
    val gateways: List<Gateway>,
    @SerializedName("relayGateways")
    val relayGateways: List<Gateway>
)
