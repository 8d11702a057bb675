/*
 * Records a Google native ad impression only when the view model reports that adKey is not yet
 * tracked and the ad's view is visible.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class GoogleAdImpressionTracker(
    private val fragment: HomeFragment
) : (String, View?, NativeCustomFormatAd?) -> Unit {

    override fun invoke(adKey: String, view: View?, ad: NativeCustomFormatAd?) {
        // Because of short-circuiting, the visibility check is skipped for keys that are already
        // tracked.
        if (fragment.homeViewModel.isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(view)) {
            fragment.homeViewModel.trackGoogleAdsImpression(adKey, ad)
        }
    }
}
