/*
 * Describes one product from JSON: ids, a day count, old and new price strings, two numeric prices
 * and a special flag.
 */
package com.renvonix.torch.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only iapKey and desc are nullable, and only they have defaults, so they can be left out when
 * calling the constructor.
 */
data class Product(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("iapKey")
    val iapKey: String? = null,
    @SerializedName("day")
    val day: Int,
    @SerializedName("priceOld")
    val priceOld: String,
    @SerializedName("priceNew")
    val priceNew: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("iosPrice")
    val iosPrice: Double,
    @SerializedName("special")
    val special: Boolean,
    @SerializedName("desc")
    val desc: String? = null,
)
