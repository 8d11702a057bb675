/*
 * Action asking the fragment to open the wallet module for PIN entry.
 */
package com.gg.uma.feature.checkout

internal class OrderObserverOpenPinEntryAction16(
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() =
        fragment.openWalletModuleForPinEntry()
}
