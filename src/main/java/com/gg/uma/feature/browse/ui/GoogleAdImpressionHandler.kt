/*
 * Records a Google ad impression for an ad key only when the view model reports that key as
 * untracked and the ad's view passes the visibility check; otherwise it does nothing.
 */
package com.gg.uma.feature.browse.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class GoogleAdImpressionHandler(
    private val fragment: BrowseFragmentV2
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(adKey: String, view: View?, ad: NativeCustomFormatAd?) {
        if (fragment.browseViewModel.isGoogleAdImpressionNotTracked(adKey) &&
            ViewVisibilityChecker.isVisible(view)
        ) {
            fragment.browseViewModel.trackGoogleAdsImpression(adKey, ad)
        }
    }
}
