package com.gg.uma.feature.shoppinglist.ui.components

/**
 * Zero-argument no-op; every call on this one instance does nothing.
 */
private object ShoppingListItemCardsPreview2 : Function0<Unit> {
    override fun `invoke`() {
        // Preview placeholder: does nothing.
    }
}
