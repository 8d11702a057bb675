/*
 * Implements ad loading by adding the Adobe visitor ID to the caller's arguments and passing the
 * whole request to the injected GoogleAdsRepository. The repository's Resource is returned
 * unchanged.
 */
package com.dornerel.mcommerce.android.usecase

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.repository.GoogleAdsRepository
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData

class GoogleAdsUseCaseImpl (private val googleAdsRepository: GoogleAdsRepository) : GoogleAdsUseCase {

    override suspend fun fetchAdsFromGoogleAdManagerSDK(screenName: String?,
                                                        subScreenName: String?,
                                                        categoryName: String?,
                                                        placement: String?,
                                                        designType: String?,
                                                        productId: String?,
                                                        isProductTrackingDisabled: Boolean): Resource<NativeCustomFormatAd> {
        // A new AdobeRescData is built on every call, so the visitor ID is read for each ad
        // request and never held in this class.
        val vid = AdobeRescData().adobeVisitorID()
        // The visitor ID goes seventh, between productId and the tracking flag. The repository's
        // parameter order must match, since these nullable strings would otherwise be swapped
        // without a compile error.
        return googleAdsRepository.fetchAdsFromGoogleAdManagerSDK(screenName,
                                                                    subScreenName,
                                                                    categoryName,
                                                                    placement,
                                                                    designType,
                                                                    productId,
                                                                    vid,
                                                                    isProductTrackingDisabled)
    }


}
