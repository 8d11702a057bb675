/*
 * Acts as a function of ad key, view and ad that records a Google ad impression at most once per
 * key, and only while the view is visible. It asks the browse view model whether the key is
 * untracked, checks visibility, and then tracks.
 */
package com.gg.uma.feature.browse

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

private class BrowseGoogleAdTracker(
    private val fragment: BrowseFragment,
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(
        adKey: String,
        view: View?,
        ad: NativeCustomFormatAd?,
    ) {
        // The tracked check runs before the visibility check, so a key that is already tracked
        // never leads to a visibility check.
        if (fragment.browseViewModel.isGoogleAdImpressionNotTracked(adKey)) {
            if (ViewVisibilityChecker.isVisible(view)) {
                fragment.browseViewModel.trackGoogleAdsImpression(adKey, ad)
            }
        }
    }
}
