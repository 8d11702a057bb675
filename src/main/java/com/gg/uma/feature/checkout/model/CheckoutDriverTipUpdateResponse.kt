/*
 * Carries the cart and order IDs and a driver-tip-rounded flag, which Gson maps from JSON keys of
 * the same names.
 */
package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName

data class CheckoutDriverTipUpdateResponse(
    @SerializedName("cartId")
    val cartId: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("isDriverTipRounded")
    val isDriverTipRounded: Boolean = false
)
