package com.gg.uma.feature.dashboard.home.ui

import android.os.Bundle
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * Fragment result listener that opens the cart when the result asks for it.
 */
internal class GoCartResultListener(
    private val fragment: HomeFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A missing "is_go_cart" entry reads as false; nothing opens unless the activity is a
        // MainActivity.
        if (bundle.getBoolean("is_go_cart")) {
            (fragment.activity as? MainActivity)?.launchCartFragment(false)
        }
    }
}
