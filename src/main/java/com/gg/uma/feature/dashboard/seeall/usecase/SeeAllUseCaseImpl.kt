/*
 * Implements the see-all use case by delegating: offer loading goes to the deals repository and UI
 * conversion goes to the see-all data mapper. Neither method keeps state of its own, so each
 * result depends only on the arguments and the two collaborators.
 */
package com.gg.uma.feature.dashboard.seeall.usecase

import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.seeall.datamapper.SeeAllDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

class SeeAllUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val seeAllDataMapper: SeeAllDataMapper
) : SeeAllUseCase {

    override suspend fun getCachedOffers(
        priorityCouponIds: List<String>,
        primaryFilterFunction: (CompanionOffer) -> Boolean,
        event: String,
        category: String,
        isFromGlobalSearch: Boolean
    ): Flow<List<CompanionOffer>> {
        // Global search reads weekly ads by event and category and ignores the priority ids and
        // filter; on the other path, event and category go unused.
        if (isFromGlobalSearch) {
            return dealsRepository.fetchWeeklyAdsCached(event, category)
        }
        return dealsRepository.fetchCompanionOffersCached(priorityCouponIds, primaryFilterFunction)
    }

    override fun getAsSeeAllDeals(
        module: String,
        offers: List<CompanionOffer>,
        isAEMDealCarousel: Boolean,
        aemZoneAnalytics: String?
    ): BottomSheetUiModel {
        return seeAllDataMapper.convertToDealsUiData(
            module,
            offers,
            isAEMDealCarousel,
            aemZoneAnalytics
        )
    }
}
