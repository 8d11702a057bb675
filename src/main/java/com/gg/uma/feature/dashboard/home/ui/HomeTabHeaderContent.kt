/*
 * Composable wrapper that draws the home tab header for a fragment, passing its home view model
 * and the flash-redesign flag.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.compose.runtime.Composable
import com.dornerel.mcommerce.android.ui.compose.home.HomeTabHeaderView
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HomeTabHeaderContent(private val fragment: HomeFragment) {
    @Composable
    operator fun invoke() {
        // The flag is read each time this composable runs rather than being captured once.
        HomeTabHeaderView(
            fragment.homeViewModel,
            fragment,
            UtilFeatureFlagRetriever.isFlashRedesignOnHomePageEnabled()
        )
    }
}
