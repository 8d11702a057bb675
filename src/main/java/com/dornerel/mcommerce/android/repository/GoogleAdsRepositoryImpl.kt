/*
 * Fetches a Google Ad Manager native custom-format ad by creating a HandleGetAdsFromGoogleSDK
 * request for each call and returning the Resource from its suspending loadAd.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.nwhandler.HandleGetAdsFromGoogleSDK

class GoogleAdsRepositoryImpl: GoogleAdsRepository {
    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        screenName: String?,
        subScreenName: String?,
        categoryName: String?,
        placement: String?,
        designType: String?,
        productId: String?,
        adobeVisitorId: String?,
        isProductTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd> {
        // Screen name, placement and design type are turned into empty strings when null, while
        // the other optional values stay nullable.
        return HandleGetAdsFromGoogleSDK(
            productId = productId,
            screenName = screenName.orEmpty(),
            subScreenName = subScreenName,
            categoryName = categoryName,
            placement = placement.orEmpty(),
            designType = designType.orEmpty(),
            adobeVisitorId = adobeVisitorId,
            isProductTrackingDisabled = isProductTrackingDisabled
        ).loadAd()
    }

}
