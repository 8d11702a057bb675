/*
 * Gson model of custom keys attached to a message: analytics key and promo code.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class AEMMessageCustomKeys(
    @SerializedName("analyticsKey")
    val analyticsKey: String? = null,

    @SerializedName("promoCode")
    val promoCode: String? = null
)
