/*
 * When invoked, closes the sticky list-items bottom sheet: it logs a close analytics action,
 * clears the app-wide showStickyBottomSheet flag and hides the sheet's layout.
 */
package com.gg.uma.feature.wayfinder

import android.view.View
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding

internal class WayFinderFragmentStickyBottomSheetContent12(
    private val binding: FragmentWayFinderBinding,
) : () -> Unit {
    override fun invoke() {
        WayFinderAnalyticsHelper.trackAction("ism|locate-your-list-items:close")
        DeliveryAndroidApp.showStickyBottomSheet = false
        binding.stickyBottomSheetLayout.visibility = View.GONE
    }
}
