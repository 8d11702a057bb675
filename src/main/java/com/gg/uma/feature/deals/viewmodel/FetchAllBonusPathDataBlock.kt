/*
 * Loads bonus-path deals for the selected store and copies each emission into the view model's
 * shared state: the cached deals list, the empty-state flags, error signals and the loading flags.
 * The store is resolved first, and without one the load ends at once. Emissions that arrive while
 * a search query is active are dropped.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.uimodel.BonusPathDealsUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal suspend fun DealsViewModel.fetchAllBonusPathDataBlock(
    forceRefresh: Boolean,
    initalLoading: Boolean,
) {
    // The spinner shows unless this is a forced refresh after the first load; for example,
    // forceRefresh true with initalLoading false shows none.
    if (!forceRefresh || initalLoading) {
        _isAPILoading.value = true
    }
    val fetchSelectedStoreInfo = dealsUseCase.fetchSelectedStoreInfo() ?: run {
        _isAPILoading.value = false
        return
    }

    dealsUseCase
        .getBonusPathUiData(fetchSelectedStoreInfo.locactionId, forceRefresh)
        .flowOn(Dispatchers.IO)
        .collect { res ->
            if (searchQuery.isNotEmpty()) {
                // Returning here also skips the loading-flag reset at the end of the block.
                return@collect
            }

            when (res.status) {
                Status.SUCCESS -> {
                    currentSelectedStoreId = fetchSelectedStoreInfo.locactionId
                    currentSelectedShoppingMode = fetchSelectedStoreInfo.shoppingMode
                    // Cleared before refilling so repeated emissions replace rather than append; a
                    // null payload leaves it empty, but it is still published.
                    dealsDataList.clear()
                    (res.data as BonusPathDealsUiModel?)?.let {
                        if (it.data.isNotEmpty()) {
                            dealsDataList.addAll(it.data)
                            _emptyDealsState.postValue(false)
                            // Bonus path counts as empty when no item is a challenge or behavioral
                            // challenge.
                            val nonEmptyBonusPathList =
                                it.data.filter { item -> item.isBehavioralChallenge || item.isChallenge }
                            _emptyBonusPathState.postValue(nonEmptyBonusPathList.isEmpty())
                        } else {
                            _emptyDealsState.postValue(true)
                            _emptyBonusPathState.postValue(true)
                        }
                    }
                    _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
                }

                else -> {
                    LogAdapter.debug("CoroutineScope", "ErrorFetchBonusPathData", true)
                    errorMessageLiveData.value = "Generic Error Action"
                    errorApiBonusPath.postValue(true)
                    _emptyBonusPathState.postValue(true)
                }
            }
            // Runs after both success and error, so the spinner is cleared either way.
            _isAPILoading.value = false
            bonusPathLoadingState = false
        }
}
