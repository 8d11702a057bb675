/*
 * Gson maps a JSON bundle entry onto this model, which holds a nested Price object.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class BundlePrice(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("shoppableUrl")
    val shoppableUrl: String? = null,

    @SerializedName("pushSection")
    val pushSection: String? = null,

    @SerializedName("sponsored")
    val sponsored: Boolean? = null,

    @SerializedName("price")
    val price: Price? = null
)
