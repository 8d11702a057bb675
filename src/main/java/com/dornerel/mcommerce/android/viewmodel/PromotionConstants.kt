package com.dornerel.mcommerce.android.viewmodel

/**
 * Values of an order promotion's promoType and promoStatus as the order service sends them.
 */
object PromotionConstants {
    const val PROMOTION = "PROMOTION"
    const val COUPON_CODE = "COUPON_CODE"
    const val APPLIED = "APPLIED"
}
