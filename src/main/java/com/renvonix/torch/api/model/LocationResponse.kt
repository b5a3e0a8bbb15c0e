/*
 * Bundles the user, the list of locations, the products and a version string from one JSON body.
 */
package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationResponse(
    @SerializedName("user")
    val user: UserInfo,
    @SerializedName("locations")
    val locations: List<Location>,
    @SerializedName("products")
    val products: List<Product>,
    @SerializedName("version")
    val version: String
)
