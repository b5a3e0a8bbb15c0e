/*
 * Names one place by its location key, country and name, all read as strings.
 */
package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @SerializedName("location")
    val location: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("name")
    val name: String
)
