/*
 * Declares the scan-a-deal operations. Fetching offers for a scanned UPC and checking whether a
 * companion offer is clipped are suspend calls, while mapping offers to deal models is
 * synchronous.
 */
package com.gg.uma.feature.scan.usecase

import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.core.component.data.DataWrapper

interface ScanADealUseCase {
    suspend fun fetchUPCOffers(upcCode:String,upcType:Int):DataWrapper<UpcScanOffersResponse>
    suspend fun isCompanionOfferClipped(offerId:String): Boolean
    fun getUPCOffersUiModel(offers:List<CompanionOffer?>):List<DealUiModel>
}
