package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * Identifies the cart: its id, seller, the carts active beside it, its type and item count.
 */
data class CartInfo(
    @SerializedName("cId")
    var cartId: String? = null,
    @SerializedName("sId")
    var sellerId: String? = null,
    @SerializedName("activeCarts")
    var activeCarts: String? = null,
    @SerializedName("cType")
    var cartType: String? = null,
    @SerializedName("iCnt")
    var itemCount: String? = null
)
