package com.gg.uma.feature.wayfinder

import android.view.View
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding
import kotlinx.coroutines.delay

/**
 * Suspends for two seconds. If the calling coroutine is cancelled first, the button is never
 * changed.
 */
internal suspend fun WayFinderFragmentSkipModelADAConditions11(binding: FragmentWayFinderBinding) {
    // Wait before making the permission button reachable for accessibility services
    delay(2000L)
    binding.bottomSheetStoreMapBackgroundLocPermission.primaryButton.setImportantForAccessibility(
        View.IMPORTANT_FOR_ACCESSIBILITY_YES,
    )
}
