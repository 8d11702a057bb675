/*
 * Same as the other open-payment actions: opens the wallet module for payment.
 */
package com.gg.uma.feature.checkout

internal class OrderObserverOpenPaymentAction14(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.openWalletModuleForPayment()
}
