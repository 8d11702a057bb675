/*
 * Sets the deals title from the aisle name that categoryId resolves to, or else from type, then
 * collects that title's category deal details, with upstream work on IO.
 */
package com.gg.uma.feature.deals.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun DealsViewModel.fetchDealsForCategoryType(categoryId: String?, type: String, isEventsTab: Boolean) {
    val titleName = categoryId?.let {
        aisleRepository?.fetchCategoryNameBasedOnAisleID(it)
    } ?: type
    _dealsTitleLiveData.value = titleName
    dealsUseCase.getCategoriesDetailsUiData(
        titleName,
        isEventsTab
    )
        .flowOn(Dispatchers.IO)
        .collect(
            FetchDealsForCategoryTypeCollector(
                this,
                titleName
            )
        )
}
