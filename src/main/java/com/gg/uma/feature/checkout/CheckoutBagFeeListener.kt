/*
 * Forwards a boolean bag-fee choice to the checkout view model's preference update.
 */
package com.gg.uma.feature.checkout

internal class CheckoutBagFeeListener(
    private val fragment: CheckoutFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) =
        fragment.checkoutViewModel.updateBagFeePreference(enabled)
}
