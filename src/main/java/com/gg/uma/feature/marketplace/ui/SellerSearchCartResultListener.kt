/*
 * Opens the market cart page on the seller search fragment only when the result bundle's
 * is_go_cart flag is true; a missing flag reads as false.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle

class SellerSearchCartResultListener(private val fragment: SellerSearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("is_go_cart")) {
            fragment.openMarketCartPage()
        }
    }
}
