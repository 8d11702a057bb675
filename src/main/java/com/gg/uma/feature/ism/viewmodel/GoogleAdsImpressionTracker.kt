/*
 * Records an impression on a custom-format ad, then marks its key as tracked in the view model.
 */
package com.gg.uma.feature.ism.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class GoogleAdsImpressionTracker(private val ad: NativeCustomFormatAd,private val viewModel: IsmViewModel,private val adKey: String) {
    fun track() {
        ad.recordImpression()
        viewModel.googleAdsTracker.put(adKey, true)
    }
}
