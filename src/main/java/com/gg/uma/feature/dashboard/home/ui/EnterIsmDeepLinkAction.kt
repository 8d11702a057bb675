/*
 * Routes an in-store-mode deep link from the home screen after a short wait. It opens the
 * in-store-mode bottom sheet when the user qualifies for it. Otherwise it either looks up a store
 * by device location or falls back to the store picker.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.delay

internal class EnterIsmDeepLinkAction(private val fragment: HomeFragment) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        // Suspends for 500 ms before deciding. If the calling coroutine is cancelled during the
        // wait, nothing below runs.
        delay(500)
        val context = Settings.GetSingltone().appContext
        if (UserUtils.shouldShowISMBottomSheet(context)) {
            // The flag is set before navigating, so it is already true when the sheet opens.
            Constants.isFromMarComEnterIsmHomeDeepLink = true
            fragment.navigateToInStoreModeBottomSheet()
        } else {
            val locationAvailable =
                PermissionUtils.hasLocationPermission(fragment.requireActivity())
            if (locationAvailable) {
                    // Location lookup runs only when the app has location permission and the
                    // device location provider is on; if either is missing, the store picker is
                    // used.
                    if (PermissionUtils.isDeviceLevelLocationProviderEnabled(fragment.requireActivity())) {
                        fragment.fetchStoreByLocationForIsmDeeplink()
                    } else {
                        fragment.navigateToStorePickerOrEnterISM()
                    }
                } else {
                    fragment.navigateToStorePickerOrEnterISM()
                }
            }
    }
}
