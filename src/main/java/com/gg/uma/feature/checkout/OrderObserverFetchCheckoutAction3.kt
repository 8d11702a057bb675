/*
 * Action that triggers the checkout fragment's fetchCheckout call when invoked.
 */
package com.gg.uma.feature.checkout

internal class OrderObserverFetchCheckoutAction3(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.fetchCheckout()
}
