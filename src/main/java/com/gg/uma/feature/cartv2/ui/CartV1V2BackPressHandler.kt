package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import com.gg.uma.common.container.CheckoutContainerFragment
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handles back press navigation for Cart V1/V2 deeplink flows.
 *
 * Both CartV1 and CartV2 share the same behavior when navigating back from the cart page
 * during an edit order deeplink flow: navigate directly to checkout page.
 */
object CartV1V2BackPressHandler {

    /**
     * Handle back press from any cart deeplink flow related with edit order modification.
     *
     *  User is redirected to checkout page directly if user comes from deeplink
     */
    fun handleBackPressForEditOrderDeeplinkFlow(fragment: BaseFragment) {
        // Get stored IDs from modify order flow
        val bundle = Bundle().apply {
            // Store ID and order number are read from the modify order preferences, and each line
            // builds its own OrderPreferences.
            putString(
                "CHECKOUT_DETAILS_STORE_ID",
                OrderPreferences(Settings.GetSingltone().appContext).modifyOrderStoreId
            )
            putString(
                "CHECKOUT_DETAILS_ORDER_ID",
                OrderPreferences(Settings.GetSingltone().appContext).modifyOrderNumber
            )
            // Flags marking the edit order / edit cart deeplink origin
            putBoolean("ARG_IS_FROM_EDIT_ORDER_DEEPLINK", true)
            // Both flags are set, so checkout treats this as an edit order and edit cart deeplink
            // return.
            putBoolean("ARG_IS_FROM_EDIT_CART_DEEPLINK", true)
        }
        // Navigate directly to checkout
        fragment.replaceFragment(CheckoutContainerFragment.newInstance().apply {
            // Arguments are attached before replaceFragment, so checkout sees them when it is
            // created.
            this.arguments = bundle
            }, "checkout", "home")
    }
}
