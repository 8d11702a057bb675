/*
 * Collects a flow of companion offers and turns each non-null list into weekly-ad carousel deals
 * through the view model's deals use case. It then fills the given AEM zone model with those
 * deals, the event and category pair, and the deal carousel layout, and posts it.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsViewModelWeeklyAdsDataCollector(
    private val viewModel: SearchResultsViewModel,
    private val weeklyAdData: AEMZoneUiModel?,
    private val event: String,
    private val category: String
) : FlowCollector<List<CompanionOffer>?> {
    override suspend fun emit(value: List<CompanionOffer>?) {
        // A null emission returns at once and leaves the live data untouched.
        val tempWeeklyAdUIData = viewModel.dealsUseCase.getWeeklyAdsCarouselUiData(value ?: return)
        // Nothing is posted for an empty result or for a deal list equal to the one already shown.
        if (tempWeeklyAdUIData.isNotEmpty() && viewModel.weeklyAdAEMZoneUiModelLiveData.value?.dealList != tempWeeklyAdUIData) {
            // A null zone model drops the computed deals without posting.
            if (weeklyAdData != null) {
                weeklyAdData.setFromGlobalSearch(true)
                weeklyAdData.dealList = tempWeeklyAdUIData
                weeklyAdData.globalSearchWeeklyAdData = Pair(event, category)
                weeklyAdData.uiType = R.layout.viewholder_aem_zone_deal_carousel
                viewModel._weeklyAdAEMZoneUiModelLiveData.postValue(weeklyAdData)
            }
        }
    }
}
