/*
 * Turns off the seller landing deeplink flag, then navigates using a copy of the fragment's
 * arguments. It goes to seller search when a searchQuery is present, otherwise to seller landing
 * marked as coming from the seller list. Nothing navigates if the fragment has no view.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle
import androidx.navigation.Navigation
import com.dornerel.mcommerce.android.R

internal fun MarketplaceSellerLandingFragmentV2.navigateFromAemConfig() {
    mkpSellerLandingV2ViewModel.isMkpSellerLandingDeeplinkEnabled = false
    view?.let {
        val bundle = Bundle()
        bundle.putAll(arguments)
        bundle.putBoolean("isFromSellerList", true)

        // A missing or empty searchQuery takes the seller landing branch.
        if (arguments?.getString("searchQuery").isNullOrEmpty().not()) {
            val args = Bundle()
            args.putAll(arguments)
            args.putBoolean("isFromSellerLanding", true)
            args.putString("searchQuery", arguments?.getString("searchQuery"))

            Navigation.findNavController(it).navigate(
                R.id.sellerSearchFragment,
                args
            )
        } else {
            Navigation.findNavController(it).navigate(
                R.id.sellerLandingFragment,
                bundle
            )
        }
    }
}
