/*
 * Routes a marketplace-category deep link from the dashboard through the current fragment's
 * NavController. AEM zone clicks open the seller L3 screen. Other clicks read the onboarding
 * preference and open either the marketplace landing screen or the onboarding screen. The caller's
 * bundle is copied without extra keys, and a null navigator or fragment means no navigation.
 */
package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.UMASystemPreference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Perform navigation to various destinations.
 */
internal fun DashBoardFragment.navigateToMkpCategoryFromDeeplink(isAEMZoneClick: Boolean, bundle: Bundle) {
    if (isAEMZoneClick)
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerL3Fragment, Bundle().apply {
                putAll(bundle)
            }
        )
    else {
        val isShowMkpOnBoarding = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowMkpOnBoardingEnable
        // Both non-AEM targets get the same bundle, so only the preference decides the screen.
        if (!isShowMkpOnBoarding)
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.mkpLandingFragmentV2, Bundle().apply {
                    putAll(bundle)
                }
            )
        else
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.MarketPlaceOnBoardingFragment, Bundle().apply {
                    putAll(bundle)
                }
            )
    }
}
