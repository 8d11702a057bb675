/*
 * Declares the contract for loading one native custom-format ad from the Google Ad Manager SDK for
 * a screen, placement and design type, wrapped in a Resource.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface GoogleAdsUseCase {
    /**
     * Sub-screen, category and product default to null, and tracking stays on unless disabled.
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(screenName: String?,
                                               subScreenName: String? = null,
                                               categoryName: String? = null,
                                               placement: String?,
                                               designType: String?,
                                               productId: String? = null,
                                               isProductTrackingDisabled: Boolean = false): Resource<NativeCustomFormatAd>
}
