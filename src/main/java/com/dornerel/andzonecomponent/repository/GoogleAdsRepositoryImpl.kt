/*
 * Implements the repository by building a new HandleGetAdsFromGoogleSDK for each request and
 * returning what its loadAd gives back. Null screenName, placement, designType, storeID,
 * clubCardId, banner and fulfillmentType values become empty strings before they are passed on.
 * subScreenName, categoryName, productId and adobeVisitorId are passed through as they are and may
 * still be null.
 */
package com.dornerel.andzonecomponent.repository

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.andzonecomponent.api.HandleGetAdsFromGoogleSDK

class GoogleAdsRepositoryImpl : GoogleAdsRepository {

    /**
     * Keeps no state between calls, because each call creates its own loader, so two requests
     * never share a loader.
     */
    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        context: Context?,
        screenName: String?,
        subScreenName: String?,
        categoryName: String?,
        placement: String?,
        designType: String?,
        productId: String?,
        adobeVisitorId: String?,
        isProductTrackingDisabled: Boolean,
        storeID: String?,
        clubCardId: String?,
        banner: String?,
        fulfillmentType: String?
    ): NativeCustomFormatAd? {
        // The second constructor parameter is left at its default value
        val nativeAdManager = HandleGetAdsFromGoogleSDK(
            context, productId = productId,
            screenName = screenName.orEmpty(),
            subScreenName = subScreenName,
            categoryName = categoryName,
            placement = placement.orEmpty(),
            designType = designType.orEmpty(), adobeVisitorId = adobeVisitorId, isProductTrackingDisabled = isProductTrackingDisabled, storeID = storeID.orEmpty(),
            clubCardId = clubCardId.orEmpty(), banner = banner.orEmpty(), fulfillmentType = fulfillmentType.orEmpty()
        )
        // Whatever loadAd returns, null included, goes to the caller unchanged.
        return nativeAdManager.loadAd()
    }
}
