/*
 * Records a Google native ad impression only when the home view model reports the ad key as not
 * yet tracked and ViewVisibilityChecker finds the ad's view visible. In any other case the call
 * does nothing.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class HomeFragmentGoogleSponsoredAdCallback(private val fragment: HomeFragment) :
    (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(adKey: String, view: View?, ad: NativeCustomFormatAd?) {
        if (fragment.homeViewModel.isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(
                view
            )
        ) {
            fragment.homeViewModel.trackGoogleAdsImpression(adKey, ad)
        }
    }

}
