/*
 * Loads category deals for the selected store through dealsUseCase as a flow run on the IO
 * dispatcher. Each emitted response updates shared view model state: the loading flags, the
 * current store id and shopping mode, dealsDataList, and the error message.
 */
package com.gg.uma.feature.deals.viewmodel

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the category deals for the selected store and publishes them to [_dealsLiveData],
 * replacing the contents of [dealsDataList].
 */
internal suspend fun DealsViewModel.loadDealsListForCategoriesV2(
    scope: CoroutineScope,
    forceRefresh: Boolean,
) {
    // The loading indicator is raised only on a non-forced load, so a forced refresh does not show
    // it here.
    if (!forceRefresh) {
        _isAPILoading.value = true
    }
    // With no selected store, the function returns early and lowers the flag only if it raised it
    // above.
    val storeInfo = dealsUseCase.fetchSelectedStoreInfo() ?: run {
        if (!forceRefresh) {
            _isAPILoading.value = false
        }
        return
    }
    dealsUseCase.getCategoriesDataV2(storeInfo.locactionId, forceRefresh)
        .flowOn(Dispatchers.IO)
        .catch {
            // A flow error only lowers the API loading flag, leaving categoryDealsLoadingState,
            // the list and the published data as they were.
            reportError(it)
            _isAPILoading.value = false
        }
        .collect { dealsCategoryResponse ->
            if (dealsCategoryResponse.status == Status.SUCCESS) {
                // Store id and shopping mode are recorded only on success, so they always match
                // the store whose deals are in dealsDataList.
                currentSelectedStoreId = storeInfo.locactionId
                currentSelectedShoppingMode = storeInfo.shoppingMode
                // Clearing before adding means a successful response with null data publishes an
                // empty list.
                dealsDataList.clear()
                dealsCategoryResponse.data?.let { dealsDataList.addAll(it) }
                _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
            } else {
                LogAdapter.debug(
                    CoroutineScope::class.java.simpleName,
                    "ErrorFetchDealsCategoriesData",
                    true
                )
                errorMessageLiveData.value = "Generic Error Action"
            }
            // Both loading flags are lowered after every emitted response, success or failure,
            // even when forceRefresh skipped raising the first.
            _isAPILoading.value = false
            categoryDealsLoadingState = false
        }
}
