/*
 * Holds one gateway entry that Gson fills from the JSON keys named in SerializedName.
 */
package com.renvonix.torch.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class or its fields.
 */
@Keep
data class Gateway(
    @SerializedName("ip")
    val ip: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("sni")
    val sni: String,
    @SerializedName("port")
    val port: Int,
    @SerializedName("img")
    val img: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("byDefault")
    val byDefault: Boolean
)
