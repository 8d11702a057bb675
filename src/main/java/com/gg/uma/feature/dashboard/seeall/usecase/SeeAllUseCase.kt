/*
 * Declares the see-all contract: one suspend call streams cached companion offers, and a plain
 * call turns a list of offers into a bottom sheet UI model.
 */
package com.gg.uma.feature.dashboard.seeall.usecase

import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

interface SeeAllUseCase {
    /**
     * With the defaults, the filter accepts every offer and no priority ids are given.
     */
    suspend fun getCachedOffers(
        priorityCouponIds: List<String> = emptyList(),
        primaryFilterFunction: (CompanionOffer) -> Boolean = { true },
        event: String = "",
        category: String = "",
        isFromGlobalSearch: Boolean = false
    ): Flow<List<CompanionOffer>>

    fun getAsSeeAllDeals(
        module: String,
        offers: List<CompanionOffer>,
        isAEMDealCarousel: Boolean = false,
        aemZoneAnalytics: String? = null
    ): BottomSheetUiModel
}
