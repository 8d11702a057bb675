package com.gg.uma.feature.cartv2.viewmodel

/** Model view name of a cart item whose quantity the shopper changes. */
const val ADOBE_CART_QTY_CHANGE_MODELVIEW = "cart_qty_change"

/**
 * Takes the analytics of a cart item's view, named by its model view, before the cart acts on
 * the item.
 */
fun interface CartItemViewAnalytics {
    fun injectAnalyticsV2(cartItem: CartItemUiModel?, modelView: String)
}
