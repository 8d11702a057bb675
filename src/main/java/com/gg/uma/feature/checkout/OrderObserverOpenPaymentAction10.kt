/*
 * Action that has the fragment open the wallet module for payment.
 */
package com.gg.uma.feature.checkout

internal class OrderObserverOpenPaymentAction10(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.openWalletModuleForPayment()
}
