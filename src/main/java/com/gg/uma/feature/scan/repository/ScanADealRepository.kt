package com.gg.uma.feature.scan.repository

import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.core.component.data.DataWrapper

import kotlinx.coroutines.flow.Flow

interface ScanADealRepository {
    /**
     * Failures come back as a FAILED DataWrapper with a null payload rather than as an exception.
     * upcCode may be null.
     */
    suspend fun fetchUPCOffers(
        upcCode: String?,
        upcType: Int
    ): DataWrapper<UpcScanOffersResponse?>

    /**
     * Fetches the companion offer with the given offerId.
     *
     * @param offerId String
     * @return Flow<CompanionOffer>
     */
    suspend fun fetchCompanionOfferWithOfferId(offerId: String?): Flow<CompanionOffer?>?
}
