/*
 * Action that runs the checkout fragment's back-press handling when invoked.
 */
package com.gg.uma.feature.checkout

internal class OrderObserverBackPressAction(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.backPressAction()
}
