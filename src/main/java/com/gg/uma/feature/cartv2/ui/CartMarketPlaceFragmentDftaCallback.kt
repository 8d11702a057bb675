/*
 * Reacts to a place-order event from the DFTA screen by storing the chosen express checkout action
 * on the fragment and then asking the marketplace view model to place the express checkout order.
 */
package com.gg.uma.feature.cartv2.ui

import com.gg.uma.feature.personalization.dfta.ui.DftaFragment
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants

class CartMarketPlaceFragmentDftaCallback(private val fragment: CartMarketPlaceFragment) : DftaFragment.DFTACartCallBack {
    override fun onPlaceOrder(dnfExpressCheckoutAction: CartAnalyticsConstants.Companion.DNFExpressCheckoutAction) {
        fragment.dnfExpressCheckoutAction = dnfExpressCheckoutAction
        fragment.marketplaceViewModel.placeOrderExpressCheckout()
    }
}
