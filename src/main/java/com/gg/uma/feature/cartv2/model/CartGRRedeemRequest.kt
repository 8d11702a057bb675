package com.gg.uma.feature.cartv2.model

/**
 * One cart of the grocery rewards redeem request; HandleCartGRRedeem sends a list of these as the
 * JSON body, so Gson writes the field names as they stand.
 */
data class CartGRRedeemRequest(
    val cartId: Int,
    val storeId: Int,
    val cartCategory: String,
    val offers: List<CartGRRedeemOffer>
)
