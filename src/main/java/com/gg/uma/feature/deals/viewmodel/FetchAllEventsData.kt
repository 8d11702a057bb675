/*
 * Raises the loading flag on non-forced or initial loads, then collects event deals for the
 * selected store, with upstream work on IO; without store info nothing is collected.
 */
package com.gg.uma.feature.deals.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun DealsViewModel.fetchAllEventsData(forceRefresh: Boolean, initalLoading: Boolean) {
    if (!forceRefresh || initalLoading) {
        _isAPILoading.value = true
    }


    dealsUseCase.fetchSelectedStoreInfo()?.let {
        dealsUseCase.getEventDealsUiData(
            it.locactionId,
            forceRefresh
        )
            .flowOn(Dispatchers.IO)
            .collect(
                FetchAllEventsCollector(
                    this,
                    it
                )
            )
    }
}
