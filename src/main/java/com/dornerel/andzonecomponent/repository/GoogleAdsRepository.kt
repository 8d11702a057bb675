/*
 * Declares a suspend call that loads a native custom-format ad from Google Ad Manager for a screen
 * and placement, returning the ad or null.
 */
package com.dornerel.andzonecomponent.repository

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface GoogleAdsRepository {
    /**
     * subScreenName, categoryName and productId default to null and isProductTrackingDisabled to
     * false, so callers may leave them out; the other arguments must be given, though they may be
     * null.
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(context: Context?, screenName: String?, subScreenName: String?=null, categoryName: String?=null, placement: String?, designType: String?,
                                               productId: String?= null, adobeVisitorId: String?,isProductTrackingDisabled: Boolean=false,storeID: String?,clubCardId: String?,banner: String?,fulfillmentType: String?): NativeCustomFormatAd?


}
