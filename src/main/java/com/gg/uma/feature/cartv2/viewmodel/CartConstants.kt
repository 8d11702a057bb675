package com.gg.uma.feature.cartv2.viewmodel

/**
 * Codes of the cart service's item errors that the cart screen handles itself rather than
 * showing the generic failure.
 */
object CartConstants {

    /** Sub-error code of a cart item whose price changed since it was added. */
    const val CART_ITEM_PRICE_UPDATE_ERROR_CODE = "CART_ITEM_PRICE_UPDATE"

    /** Error code of an item call answered with a changed availability status of the item. */
    const val CART_ITEM_AVAILABILITY_STATUS_ERROR_CODE = 4091

    /** Error code of an item call answered with an availability message for the item. */
    const val CART_ITEM_AVAILABILITY_MESSAGE_ERROR_CODE = 4092
}
