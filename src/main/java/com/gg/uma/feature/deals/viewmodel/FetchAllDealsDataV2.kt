/*
 * Loads the all-deals data for the selected store and, when no search is active, rebuilds the
 * shared deal and header lists, publishes the clipped count and the header count, and reapplies
 * the filter chips. A non-forced call raises the loading flag first, and both the success and
 * failure paths lower it. With a non-empty search query the response is not applied, and
 * searchLocalDeals runs instead. If no store info is available, only a non-forced call lowers the
 * loading flag.
 */
package com.gg.uma.feature.deals.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.util.LogAdapter

suspend fun DealsViewModel.fetchAllDealsDataV2(forceRefresh: Boolean) {
    if (!forceRefresh) {
        _isAPILoading.value = true
    }

    dealsUseCase.fetchSelectedStoreInfo()?.let {
        dealsUseCase.getAllDealsUiDataV2(
            it.locactionId,
            forceRefresh,
            true
        ).also { response ->
            if (searchQuery.isEmpty()) {
                if (response.status == Status.SUCCESS) {
                    currentSelectedStoreId = it.locactionId
                    currentSelectedShoppingMode = it.shoppingMode
                    // Both lists are cleared before refilling so that a repeated success does not
                    // duplicate entries.
                    dealsDataList.clear()
                    dealsHeaderList.clear()
                    // A deal is counted only if both flags are true: for example, 5 deals with 3
                    // clipped, 2 of them clippable, give a count of 2.
                    response.data?.let { uiModel ->
                        val data = uiModel as AllDealsUiModel
                        // Count of deals that are clipped and still clippable
                        _clippedDealCountsLiveData.value = data.data.filter { deal ->
                            deal.isClipped == true
                        }.filter { deal ->
                            deal.isClippable == true
                        }.size
                        updatedOffersData(data.data)?.let { offers ->
                            dealsDataList.addAll(
                                isNDOFFEnabledHideNdoOffersInDeals(offers)
                            )
                        }
                        dealsHeaderList.add(
                            DealItemCount(
                                count = data.dealCount
                            )
                        )
                    }

                    _dealsCountLiveData.value = RecyclerDataWrapper(dealsHeaderList)
                    applyFilterChipChangesWithGAM()

                    // Featured products reload only on a forced refresh while the carousel feature
                    // is on.
                    if (DealsFeaturesUtils.isDealsFeaturedCarouselEnabled && forceRefresh) {
                        fetchFeaturedProducts()
                    }
                } else {
                    LogAdapter.debug(
                        "CoroutineScope",
                        "ErrorFetchAllDealsData", true
                    )
                    errorMessageLiveData.value = "Generic Error Action"
                }

                // The timer is stopped only while the loading flag is true, and this function sets
                // that flag only on non-forced calls.
                if (_isAPILoading.value == true) {
                    stopTimer(
                        "TabDeals View Metric",
                        TimerType.APPDYNAMICS_NAME_ONLY
                    )
                }
                _isAPILoading.value = false
                allCouponsLoadingState = false
            } else {
                searchLocalDeals(searchQuery)
            }
        }
    } ?: run {
        if (!forceRefresh) {
            _isAPILoading.value = false
        }
    }
}
