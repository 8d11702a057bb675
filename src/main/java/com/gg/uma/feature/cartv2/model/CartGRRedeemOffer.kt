package com.gg.uma.feature.cartv2.model

/**
 * An offer to redeem on a cart: its program type (HandleCartGRRedeem sends "GR") and its id as text.
 */
data class CartGRRedeemOffer(
    val offerType: String,
    val offerId: String
)
