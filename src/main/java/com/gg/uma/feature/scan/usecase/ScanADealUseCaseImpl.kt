package com.gg.uma.feature.scan.usecase

import com.gg.uma.feature.dashboard.seeall.datamapper.SeeAllDataMapper
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.gg.uma.feature.scan.repository.ScanADealRepository
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.OfferStatus
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.first

class ScanADealUseCaseImpl(
    private val repository: ScanADealRepository,
    private val seeAllDataMapper: SeeAllDataMapper
) : ScanADealUseCase {

    override suspend fun fetchUPCOffers(
        upcCode: String,
        upcType: Int
    ): DataWrapper<UpcScanOffersResponse> {
      // The repository's wrapper holds the same response, typed as nullable for its failure case.
      @Suppress("UNCHECKED_CAST")
      return   repository.fetchUPCOffers(
            upcCode = upcCode,
            upcType = upcType
        ) as DataWrapper<UpcScanOffersResponse>
    }

    /**
     * Uses only the first emission of the offer flow. The result is true only when that emission
     * is non-null and its status equals the CLIPPED API value, so a null emission gives false.
     */
    override suspend fun isCompanionOfferClipped(offerId: String): Boolean {
        return repository.fetchCompanionOfferWithOfferId(offerId = offerId)
            ?.first()?.status == OfferStatus.CLIPPED.apiValue
    }

    /**
     * Mapping goes through the shared see-all mapper; null entries are left out.
     */
    override fun getUPCOffersUiModel(offers: List<CompanionOffer?>): List<DealUiModel> {
        // Do not set isISMFlow flag
        return seeAllDataMapper.asDealUiModel(offers.filterNotNull())
    }
}
