/*
 * Declares the purchase history tabs use case: in-store purchase history for a club card, the
 * latest receipt timestamp, and a native custom-format ad for a placement.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper

interface PurchaseHistoryTabsUseCase {
    suspend fun getInStorePurchaseHistory(clubCard: String): DataWrapper<InStorePurchaseResponse>

    suspend fun requestLatestReceipt(): DataWrapper<LatestReceiptTimestampResponse>

    /**
     * The ad inside the Resource is nullable, so a result can carry no ad.
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String): Resource<NativeCustomFormatAd?>
}
