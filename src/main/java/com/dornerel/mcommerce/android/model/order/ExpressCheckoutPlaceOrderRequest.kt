/*
 * Request body naming the cart and store for an express checkout order.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class ExpressCheckoutPlaceOrderRequest(
    @SerializedName("cartId") val cartId: String? = null,
    @SerializedName("storeId") val storeId: String? = null
)
