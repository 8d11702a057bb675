/*
 * Handles a fragment result by opening the cart page when its bundle has is_go_cart set to true;
 * the key is ignored.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle

internal class AddToCartResultListener(private val fragment: MarketplaceSellerLandingFragmentV2) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("is_go_cart")) {
            fragment.openCartPage()
        }
    }
}
