package com.gg.uma.feature.productlistl2.ui

import android.os.Bundle

import com.dornerel.mcommerce.android.ui.MainActivity

/** Listener that launches the cart fragment when the result bundle asks to go to the cart. */
class AddToCartResultListener(private val fragment: ProductListL2Fragment): (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing "is_go_cart" key reads as false, so such bundles do nothing.
        if (bundle.getBoolean("is_go_cart")) {
            // Throws if detached or not hosted by MainActivity.
            val mainActivity = fragment.requireActivity() as MainActivity
            mainActivity.launchCartFragment(false)
        }
    }
}
