/*
 * Shows the slot-container error message on the slot section view only when the place-order error
 * equals the Int 2; a Long or String 2 does not match.
 */
package com.gg.uma.feature.checkout

import android.view.ViewGroup

internal class OrderObserverSlotErrorAction(
    private val placeOrderError: Any?,
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Error code 2 marks a slot container error
        val pair = if (placeOrderError == 2) {
            val message = fragment.checkoutViewModel.getSlotContainerErrorMsg()
            // The compose redesign flag picks which slot view receives the error.
            val view: ViewGroup = if (fragment.checkoutViewModel.isCheckoutSlotAndAddressCardComposeEnabled) {
                fragment.checkoutFragmentBinding.layoutSlotSectionComposeRedesign
            } else {
                fragment.checkoutFragmentBinding.cvSlotAddressPreview
            }
            Pair(message, view)
        } else {
            Pair("", null)
        }
        val localMessage = pair.component1()
        val view = pair.component2()
        // Any other error yields a null view, so notifyErrors is skipped and the empty message
        // goes unused.
        view?.let { fragment.notifyErrors(it, localMessage) }
    }
}
