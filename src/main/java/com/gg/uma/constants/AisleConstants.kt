package com.gg.uma.constants

/** Argument keys and values of the product screens opened from an aisle. */
object AisleConstants {
    const val EMPTY_STRING = ""
    const val KEY_PRODUCT_ID = "PRODUCT_ID"
    const val KEY_SPONSORED = "SPONSORED"
    const val KEY_OFFER_TYPE = "OFFER_TYPE"
    const val KEY_SELLER_ID = "sellerId"
    const val KEY_SELLER_NAME = "SELLER_NAME"
    const val KEY_STORE_ID = "STORE_ID"
}
