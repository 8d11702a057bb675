package com.gg.uma.feature.checkout.compose.cart

/** Empty action used by the cart card section preview. */
internal object CartCardSectionPreviewAction : () -> Unit {
    /**
     * Does nothing, so preview interactions have no effect.
     */
    override fun invoke() = Unit
}
