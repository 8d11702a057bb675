/*
 * Collects event-tab results for the deals view model and applies them only while the search query
 * is empty; otherwise each emission is ignored and no state changes. On success it records the
 * store and shopping mode, clears the shared deals list, posts either the event model or the
 * empty-events flag, then publishes the deals list. On failure it logs, sets the generic error
 * message and sets the empty flag.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAllEventsCollector(
    private val viewModel: DealsViewModel,
    private val storeInfo: SelectedStoreInfo
) : FlowCollector<Resource<BaseUiModel>> {

    override suspend fun emit(value: Resource<BaseUiModel>) {
        if (viewModel.searchQuery.isEmpty()) {
            if (value.status == Status.SUCCESS) {
                viewModel.currentSelectedStoreId = storeInfo.locactionId
                viewModel.currentSelectedShoppingMode = storeInfo.shoppingMode
                viewModel.dealsDataList.clear()
                // The cast throws if the data is any other BaseUiModel type, and a null or empty
                // eventDeal list marks the tab as empty.
                value.data?.let {
                    (it as EventTabUiModel).apply {
                        if (!it.eventDeal.isNullOrEmpty()) {
                            viewModel._eventListLiveData.postValue(it)
                            viewModel._emptyEventDealsState.postValue(false)
                        } else {
                            viewModel._emptyEventDealsState.postValue(true)
                        }
                    }
                }

                viewModel._dealsLiveData.value = RecyclerDataWrapper(viewModel.dealsDataList)
            } else {
                LogAdapter.debug(
                    "CoroutineScope",
                    "ErrorFetchEventsData",
                    true
                )
                viewModel.errorMessageLiveData.value = "Generic Error Action"
                viewModel._emptyEventDealsState.postValue(true)
            }
            viewModel._isAPILoading.value = false
            viewModel.eventLoadingState = false
        }
    }
}
