package com.gg.uma.feature.shoppinglist.ui.components

/** Forwards a click on the cart icon to the given callback. */
internal class CartIconOnClickAction(
    private val cartIconOnClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Calls the wrapped callback on every invoke and keeps no state.
     */
    override fun invoke() {
        cartIconOnClick()
    }
}
