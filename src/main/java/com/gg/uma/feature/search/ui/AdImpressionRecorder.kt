package com.gg.uma.feature.search.ui

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.Constants

/**
 * Records an impression for the given native ad and marks offer details/sponsored ad as visible.
 */
internal class AdImpressionRecorder : (NativeCustomFormatAd?) -> Unit {
    override fun invoke(firstAd: NativeCustomFormatAd?) {
        // Set even when no ad is given; only the impression needs a non-null ad.
        Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true
        firstAd?.recordImpression()
    }
}
