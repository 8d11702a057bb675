/*
 * Routes a cross-seller search from the dashboard to one of three screens through the current
 * fragment's NavController. Each route copies the caller's bundle into a new Bundle and then adds
 * boolean flags. AEM zone clicks go straight to seller search. Otherwise the onboarding preference
 * picks the marketplace landing or onboarding screen, and the banner value in DeepLinkMap's bundle
 * data sets the filter flags. If navigator or its current fragment is null, the safe-call chain
 * stops and nothing navigates.
 */
package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Perform navigation to various destinations.
 */
internal fun DashBoardFragment.navigateToCrossSellerSearch(isAEMZoneClick: Boolean, bundle: Bundle) {
    if (isAEMZoneClick)
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerSearchFragment, Bundle().apply {
                // The caller's keys are copied first, so the flags put after them override any
                // keys of the same name.
                putAll(bundle)
                putBoolean("isFromSellerList", true)
                putBoolean("isAEMZoneClick", true)
            }
        )
    else {
        val isShowMkpOnBoarding =
            UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowMkpOnBoardingEnable
        // A missing or non-Boolean value falls back to false.
        val isBannerFilterOpen: Boolean =
            DeepLinkMap.getBundleData["isAEMZoneBannerClick"] as? Boolean ?: false

        // Preference off goes to the landing screen; preference on goes to onboarding first.
        if (!isShowMkpOnBoarding)
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.mkpLandingFragmentV2, Bundle().apply {
                    putAll(bundle)
                    // These two flags are always opposite; for example, a banner value of true
                    // gives isFilterFromDeepLink false and isAEMZoneClick true.
                    putBoolean("isFilterFromDeepLink", !isBannerFilterOpen)
                    putBoolean("isAEMZoneClick", isBannerFilterOpen)
                    putBoolean("isFromGlobalCrossSellerSearch", true)
                }
            )
        else
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.MarketPlaceOnBoardingFragment, Bundle().apply {
                    putAll(bundle)
                    putBoolean("isFilterFromDeepLink", !isBannerFilterOpen)
                    putBoolean("isAEMZoneClick", isBannerFilterOpen)
                    putBoolean("isFromGlobalCrossSellerSearch", true)
                }
            )
    }
}
