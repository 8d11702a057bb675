package com.dornerel.mcommerce.android.ui.compose.pdp

/**
 * Toolbar actions for the PDP. Each id holds a drawable resource.
 */
sealed class PDPActionItem {
    data class Search(val id : Int) : PDPActionItem()
    data class Cart(val id : Int) : PDPActionItem()

    /** The drawable of either action, as the toolbar icons draw it. */
    val icon: Int
        get() = when (this) {
            is Search -> id
            is Cart -> id
        }
}
