package com.gg.uma.feature.marketplace.ui

import android.os.Bundle

/**
 * Opens the cart when the fragment result asks for it
 */
internal class CartResultListener(
    private val fragment: SellerL3Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so the cart opens only when it is explicitly set.
        val launchMcart = bundle.getBoolean("is_go_cart")
        if (launchMcart) {
            fragment.openCartPage()
        }
    }
}
