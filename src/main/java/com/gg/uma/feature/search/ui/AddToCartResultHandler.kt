package com.gg.uma.feature.search.ui

import android.os.Bundle
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * Called when the add-to-cart fragment result is delivered.
 * Opens the cart screen when the result asks for it.
 */
internal class AddToCartResultHandler(private val fragment: SearchResultsFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A missing "is_go_cart" key reads as false, so the cart opens only when asked for.
        if (bundle.getBoolean("is_go_cart")) {
            (fragment.requireActivity() as MainActivity).apply { launchCartFragment(false) }
        }
    }
}
