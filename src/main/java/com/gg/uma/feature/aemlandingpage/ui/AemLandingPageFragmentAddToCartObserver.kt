/*
 * Fragment-result callback that opens the cart through the hosting MainActivity when the result
 * bundle sets is_go_cart to true.
 */
package com.gg.uma.feature.aemlandingpage.ui

import android.os.Bundle

import com.dornerel.mcommerce.android.ui.MainActivity

internal class AemLandingPageFragmentAddToCartObserver(
    private val fragment: AemLandingPageFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        if (bundle.getBoolean("is_go_cart")) {
            // Throws if the fragment is detached or its activity is not a MainActivity.
            val mainActivity = fragment.requireActivity() as MainActivity
            mainActivity.launchCartFragment(false)
        }
    }
}
