/*
 * Gson-parsed first-time customer message with a banner list and custom keys; every field is
 * nullable and defaults to null.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class FirstTimeCustomerPromoMessage(
    @SerializedName("banners")
    val banners: List<String?>? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("customKeys")
    val customKeys: AEMMessageCustomKeys? = null
)
