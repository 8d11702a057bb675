/*
 * Supplies the checkout layout, container and graph IDs to BaseContainerFragment, and picks the
 * start destination from newCheckoutScreens. The second newInstance sets that field and the
 * arguments bundle, so the choice must be made before getStartDestination is read.
 */
package com.gg.uma.common.container

import android.os.Bundle
import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R

class CheckoutContainerFragment : BaseContainerFragment(R.layout.fragment_checkout_container, true) {
    companion object {
        const val TAG = "CheckoutContainerFragment"

        @JvmStatic
        fun newInstance() = CheckoutContainerFragment()

        @JvmStatic
        fun newInstance(newCheckoutScreens: NewCheckoutScreens, bundleArgs: Bundle? = null) = CheckoutContainerFragment().also {
            it.newCheckoutScreens = newCheckoutScreens
            it.arguments = bundleArgs
        }
    }

    /**
     * This value is held only in memory, not in arguments. It defaults to CHECKOUT_SCREEN, which
     * like any unmatched value starts at checkoutFragment.
     */
    var newCheckoutScreens: NewCheckoutScreens = NewCheckoutScreens.CHECKOUT_SCREEN

    override fun getContainerId(): Int
        = R.id.checkout_fragment_container

    override fun getStartDestination(): Int
        {
            return when (newCheckoutScreens) {
                NewCheckoutScreens.NEW_CONFIRMATION_SCREEN ->
                    R.id.newOrderConfirmationFragment

                NewCheckoutScreens.SLOT_SELECTION_SCREEN ->
                    R.id.slotSelectorFragmentFromChat

                else ->
                    R.id.checkoutFragment
            }
        }

    override fun getGraphId(): Int
        = R.navigation.nav_graph_checkout
}
