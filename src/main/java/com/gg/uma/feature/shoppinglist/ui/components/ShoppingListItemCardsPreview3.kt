/*
 * A stateless singleton usable as a (Boolean) -> Unit callback ignoring its flag.
 */
package com.gg.uma.feature.shoppinglist.ui.components

private object ShoppingListItemCardsPreview3 : Function1<Boolean, Unit> {
    override fun `invoke`(checked: Boolean) {
        // Preview placeholder: does nothing.
    }
}
