/*
 * Filters the loaded deals by the selected chips, flags an empty result, and either routes the
 * list through medium-banner injection or publishes it directly.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.RecyclerDataWrapper
import com.dornerel.mcommerce.android.model.PushSection

internal suspend fun DealsViewModel.applyFilterChipChangesWithGamBlock(selectedChips: List<PushSection>) {
    // With no chips the unfiltered list is used; a null filter result becomes an empty list.
    val combinedList =
        if (selectedChips.isEmpty()) dealsDataList else dealsUseCase.applyFilterBasedOnSelectedChips(selectedChips, dealsDataList)?.data.orEmpty()

    showDealsEmptyResultsUi.value = combinedList.isEmpty()
    if (isAllDealsGAMMediumBanners) {
        // This is the process to inject the GAM Medium Banners in deals list
        updateMediumBannerGAMInDealsList(combinedList.toMutableList(), selectedChips.isNotEmpty())
    } else {
        _dealsLiveData.value = RecyclerDataWrapper(combinedList)
    }
}
