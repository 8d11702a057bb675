/*
 * Records a Google ad impression through the fragment's view model only when that ad key has not
 * been tracked yet and the ad view is visible; otherwise the call does nothing.
 */
package com.gg.uma.feature.marketplace.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class ScrollAdImpressionListener(
    private val fragment: MarketplaceSellerLandingFragmentV2
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(adKey: String, view: View?, nativeAd: NativeCustomFormatAd?) {
        val isAdNotTracked =
            fragment.mkpSellerLandingV2ViewModel.isGoogleAdImpressionNotTracked(adKey)
        if (isAdNotTracked && ViewVisibilityChecker.isVisible(view)) {
            fragment.mkpSellerLandingV2ViewModel.trackGoogleAdsImpression(
                adKey, nativeAd
            )
        }
    }
}
