/*
 * Routes a marketplace-landing deep link from the dashboard through the current fragment's
 * NavController. AEM zone clicks and the preference-off case both reach the landing screen. The
 * AEM path also forces isMkpSellerLandingFromDeepLink to false. When the preference is on, the
 * onboarding screen opens instead. A null navigator or fragment means no navigation.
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
internal fun DashBoardFragment.navigateToMkpLandingFromDeeplink(isAEMZoneClick: Boolean, bundle: Bundle) {
    if (isAEMZoneClick)
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.mkpLandingFragmentV2, Bundle().apply {
                putAll(bundle)
                // This is put after putAll, so it overrides a true value for the same key in the
                // caller's bundle.
                putBoolean("isMkpSellerLandingFromDeepLink", false)
            }
        )
    else {
        val isShowMkpOnBoarding =
            UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowMkpOnBoardingEnable
        // These branches pass the caller's bundle unchanged, so any isMkpSellerLandingFromDeepLink
        // it holds reaches the screen.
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
