package com.gg.uma.feature.shoppinglist.ui.components

/**
 * Zero-argument callback; calling it any number of times has no effect.
 */
private object ShoppingListItemCardsPreview8 : Function0<Unit> {
    override fun `invoke`() {
        // Preview placeholder: does nothing.
    }
}
