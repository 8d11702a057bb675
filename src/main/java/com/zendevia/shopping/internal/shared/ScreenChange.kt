package com.zendevia.shopping.internal.shared

/**
 * The shopping screen to show, and whether the sheet's pager scrolls to it smoothly.
 */
internal data class ScreenChange(
    val page: ShoppingScreen,
    val smoothScroll: Boolean,
)
