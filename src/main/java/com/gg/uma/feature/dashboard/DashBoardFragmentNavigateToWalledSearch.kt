/*
 * Picks one of three navigation destinations from the dashboard and builds the argument bundle for
 * it. A single navigate() call copies the caller's args and then adds flag keys. When the click is
 * not an AEM zone click, an onboarding preference chooses the destination and a deep-link bundle
 * value sets the flags.
 */
package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Navigation performed by DashBoardFragment.navigateToWalledSearch(): opens seller search for AEM zone clicks,
 * otherwise the marketplace landing page or, when enabled, the marketplace onboarding screen.
 */
internal class DashBoardFragmentNavigateToWalledSearch(
    private val isAEMZoneClick: Boolean,
    private val fragment: DashBoardFragment,
    private val args: Bundle
) {
    /**
     * Every route goes through fragment.navigator?.currentFragment?.findNavController(), so if
     * navigator or its current fragment is null the call does nothing.
     */
    fun navigate() {
        if (isAEMZoneClick) {
            fragment.navigator
                ?.currentFragment
                ?.findNavController()
                ?.navigate(
                    R.id.sellerSearchFragment,
                    Bundle().apply {
                        // args is copied first, so the flags written after it replace any keys of
                        // the same name that it carries.
                        putAll(args)
                        putBoolean("isFromSellerLanding", true)
                        putBoolean("isAEMZoneClick", true)
                    }
                )
        } else {
            // When this preference is false the marketplace landing page opens; when it is true,
            // the onboarding screen opens.
            val isOnBoardingScreen =
                UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable
            // A missing or non-Boolean value falls back to false. For example, an absent key gives
            // isFilterFromDeepLink true and isAEMZoneClick false in both bundles below.
            val filtered = (DeepLinkMap.getBundleData["isAEMZoneBannerClick"] as? Boolean) ?: false
            if (isOnBoardingScreen.not()) {
                fragment.navigator
                    ?.currentFragment
                    ?.findNavController()
                    ?.navigate(
                        R.id.mkpLandingFragmentV2,
                        Bundle().apply {
                            putAll(args)
                            putBoolean("isFilterFromDeepLink", filtered.not())
                            putBoolean("isAEMZoneClick", filtered)
                            putBoolean("isMkpSellerLandingFromDeepLink", true)
                        }
                    )
            } else {
                // This bundle holds the same three flags as the landing branch; only the
                // destination differs.
                fragment.navigator
                    ?.currentFragment
                    ?.findNavController()
                    ?.navigate(
                        R.id.MarketPlaceOnBoardingFragment,
                        Bundle().apply {
                            putAll(args)
                            putBoolean("isFilterFromDeepLink", filtered.not())
                            putBoolean("isAEMZoneClick", filtered)
                            putBoolean("isMkpSellerLandingFromDeepLink", true)
                        }
                    )
            }
        }
    }
}
