/*
 * Maps each emitted list of companion offers to carousel deals and assigns the result to every
 * boost-your-points AEMZoneUiModel in dataList whose deals differ, changing those models in place.
 * updateFunction is then called once for that emission with the same dataList, and only when at
 * least one model changed.
 */
package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects companion offers and pushes transformed deals into boost-your-points carousels.
 */
internal class ProtoTypeOffersFlowCollector<T>(
    private val dataList: List<BaseUiModel>,
    private val updateFunction: (List<BaseUiModel>) -> Unit,
    private val dealsDataMapper: DealsDataMapper
) : FlowCollector<List<CompanionOffer>?> {

    override suspend fun emit(value: List<CompanionOffer>?) {
        var isMatch = false
        dataList.mapNotNull {
            it as? AEMZoneUiModel
        }
            .filter {
                it.isBoostYourPointsCarousel
            }
            .forEach {
                // The mapping is redone for every matching carousel, and a null emission maps as
                // an empty list.
                val boostPointsCardsList =
                    dealsDataMapper.getHomeDealsCarouselUiData(
                        value ?: emptyList()
                    )
                if (it.dealList != boostPointsCardsList) {
                    it.dealList = boostPointsCardsList
                    isMatch = true
                }
            }

        if (isMatch) {
            updateFunction(dataList)
        }
    }
}
