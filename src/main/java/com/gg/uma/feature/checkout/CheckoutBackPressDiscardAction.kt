/*
 * Back-press callback that delegates to the fragment's discard-changes pop-up handler.
 */
package com.gg.uma.feature.checkout

internal class CheckoutBackPressDiscardAction(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.handleDiscardChangesBtnPopUp()
}
