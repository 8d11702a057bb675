package com.gg.uma.base.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Records an impression event for the given native ad and marks [adKey]
 * as tracked in [BaseViewModel.googleAdsTracker].
 */
internal fun recordGoogleAdsImpression(
    adObject: NativeCustomFormatAd,
    model: BaseViewModel,
    adKey: String
) {
    // The key is marked only after recording, so a throwing recordImpression leaves it unmarked.
    adObject.recordImpression()
    model.googleAdsTracker[adKey] = true
}
