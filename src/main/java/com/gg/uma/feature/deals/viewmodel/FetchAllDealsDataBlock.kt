/*
 * Loads all deals for the selected store, rebuilds the shared deals and header lists from each
 * successful emission, and publishes them through the chip filter with banner injection. It also
 * updates the clipped-deal count and can refresh featured products. It clears the loading flags
 * after every emission that is not diverted to local search.
 */
package com.gg.uma.feature.deals.viewmodel

import android.util.Log
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal suspend fun DealsViewModel.fetchAllDealsDataBlock(forceRefresh: Boolean) {
    // Forced refreshes leave the loading flag untouched, which also decides whether the view timer
    // is stopped at the end.
    if (!forceRefresh) {
        _isAPILoading.value = true
    }
    val fetchSelectedStoreInfo = dealsUseCase.fetchSelectedStoreInfo() ?: run {
        if (!forceRefresh) {
            _isAPILoading.value = false
        }
        return
    }

    dealsUseCase.getAllDealsUiData(fetchSelectedStoreInfo.locactionId, forceRefresh)
        .flowOn(Dispatchers.IO).collect { res ->
            if (searchQuery.isNotEmpty()) {
                // With a query active, the local search runs instead of publishing, and returning
                // skips the flag reset at the end of the block.
                searchLocalDeals(searchQuery)
                return@collect
            }

            when (res.status) {
                Status.SUCCESS -> {
                    currentSelectedStoreId = fetchSelectedStoreInfo.locactionId
                    currentSelectedShoppingMode = fetchSelectedStoreInfo.shoppingMode
                    dealsDataList.clear()
                    dealsHeaderList.clear()
                    (res.data as AllDealsUiModel?)?.let {
                        Log.i(
                            "new_clipped_deals",
                            "getAllDealsUiData SUCCESS*** \n data = ${res.data}"
                        )
                        val clippedDeals =
                            it.data.filter { item -> item.isClipped == true }
                        // The count covers deals that are both clipped and still clippable; for
                        // example, 5 clipped of which 3 are clippable gives 3.
                        val clippableDeals =
                            clippedDeals.filter { item -> item.isClippable == true }
                        _clippedDealCountsLiveData.value = clippableDeals.size

                        // Sorting by the Boolean puts unclipped (false) deals before clipped ones,
                        // and null values sort before both.
                        val sortedByIsClipped = it.data.sortedBy { item -> item.isClipped }
                        dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(sortedByIsClipped))
                        dealsHeaderList.add(DealItemCount(it.dealCount))
                    }
                    _dealsCountLiveData.value = RecyclerDataWrapper(dealsHeaderList)
                    // Publishing through the chip filter keeps any active chips applied after a
                    // reload.
                    applyFilterChipChangesWithGAM()
                    // Featured products are refreshed only on a forced refresh
                    if (DealsFeaturesUtils.isDealsFeaturedCarouselEnabled && forceRefresh) {
                        fetchFeaturedProducts()
                    }
                }

                else -> {
                    LogAdapter.debug("CoroutineScope", "ErrorFetchAllDealsData", true)
                    errorMessageLiveData.value = "Generic Error Action"
                }
            }
            // Checked before the flag is cleared below, so the timer stops only if this load ran
            // with the flag raised.
            if (_isAPILoading.value == true) {
                stopTimer(
                    "TabDeals View Metric",
                    TimerType.APPDYNAMICS_NAME_ONLY
                )
            }
            _isAPILoading.value = false
            allCouponsLoadingState = false
        }
}
