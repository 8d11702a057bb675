/*
 * Implements the purchase history tabs use case by forwarding each call to one repository, which
 * is the only state it holds. The purchase history and latest receipt requests are passed through
 * unchanged.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.gg.uma.feature.orderhistory.repository.PurchaseHistoryTabsRepository
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper

class PurchaseHistoryTabsUseCaseImpl(private val purchaseHistoryTabsRepository: PurchaseHistoryTabsRepository) : PurchaseHistoryTabsUseCase {
    override suspend fun getInStorePurchaseHistory(clubCard: String): DataWrapper<InStorePurchaseResponse> = purchaseHistoryTabsRepository.getInStorePurchaseHistory(clubCard)
    override suspend fun requestLatestReceipt(): DataWrapper<LatestReceiptTimestampResponse> = purchaseHistoryTabsRepository.requestLatestReceipt()
    /**
     * Each ad fetch first reads the visitor ID from the same repository, then passes it with the
     * placement, so both repository calls run on every fetch and in that order.
     */
    override suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String): Resource<NativeCustomFormatAd?> = purchaseHistoryTabsRepository.fetchAdsFromGoogleAdManagerSDK(placement, purchaseHistoryTabsRepository.getAdobeVisitorID())
}
