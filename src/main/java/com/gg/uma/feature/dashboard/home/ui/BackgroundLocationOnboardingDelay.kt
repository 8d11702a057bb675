/*
 * Waits a set delay, then opens the background location onboarding sheet. If the home screen is
 * hidden or another sheet is in front, it completes the onboarding task flow instead.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.navigation.Navigation
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.delay

internal class BackgroundLocationOnboardingDelay(
    private val bottomSheetDelay: Long,
    private val fragment: HomeFragment,
) {

    suspend operator fun invoke() {
        delay(timeMillis = bottomSheetDelay)
        with(fragment) {
            // Show the onboarding only when no other sheet is in front of the home screen
            if (isScreenVisible() && !HomeFragment.isInCheckoutBottomSheetScreen && holidayAwarenessBottomSheet?.isVisible != true && !HomeFragment.isBackgroundOnboardingShowing) {
                // The flag is set before navigating, so a later run of this check sees it and
                // skips the sheet.
                HomeFragment.isBackgroundOnboardingShowing = true
                Navigation.findNavController(requireView()).navigate(R.id.backgroundLocationOnboardingBottomSheet)
            } else checkAndCompleteBackgroundLocationOnboardingTaskFlow()
        }
    }
}
