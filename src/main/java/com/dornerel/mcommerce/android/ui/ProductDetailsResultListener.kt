/*
 * Result listener that opens the cart through the hosting MainActivity when the result bundle asks
 * for it.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle

class ProductDetailsResultListener(private val fragment: ProductDetailsFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // An absent key reads as false, so nothing happens.
        if (bundle.getBoolean("is_go_cart")) {
            (fragment.requireActivity() as MainActivity).navigateCartFragment(null)
        }
    }
}
