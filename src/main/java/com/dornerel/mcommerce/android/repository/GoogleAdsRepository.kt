/*
 * Declares the contract for fetching a native custom-format ad for a screen and placement, wrapped
 * in a Resource so failures return as a value.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface GoogleAdsRepository {
    /**
     * Defaulted parameters let callers leave out sub-screen, category, product and the tracking
     * flag.
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String?,
        subScreenName: String? = null,
        categoryName: String? = null,
        placement: String?,
        designType: String?,
        productId: String? = null,
        adobeVisitorId: String?,
        isProductTrackingDisabled: Boolean = false
    ): Resource<NativeCustomFormatAd>
}
