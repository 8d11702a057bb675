/*
 * Rebuilds the list screen from a sync result. It waits for any running sync job, loads deals and
 * ads from the local database, and cancels the pending shopping-list call. It then either shows
 * the empty state or merges product offers into the items. The items then go to the builder for
 * the selected list type.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel.MyListTypes

internal suspend fun MyListViewModel.fetchMyListSyncGetAllListCoroutine(listSyncGetAllList: Resource<out MyListDataModel?>) {
    // Suspends until any still-active sync job finishes, before the deals and ads are read below.
    syncMyListApiJob?.let {
        if (it.isActive) {
            syncMyListApiJob?.join()
        }
    }
    val myListDealsAndAdsData = shoppingListUseCase.fetchDealsAndAddsFromDB(filterCheckList, true)
    shoppingListApiCallJob?.cancel()
    var tempFullList = listSyncGetAllList.data?.uiModelList ?: emptyList()
    val dealsAndOffersList = myListDealsAndAdsData.data?.uiModelList
    // The empty state shows only when both the synced items and the stored deals are empty; a null
    // data payload counts as empty.
    if (tempFullList.isEmpty() && dealsAndOffersList.isNullOrEmpty()) {
        _emptyProductList.value = true
        _isApiLoading.value = false
        dismissMyListProgressDialog()
    } else {
        val unformattedList = tempFullList.filterIsInstance<MyProductListUiModel>()
        fetchProductOffersV2(unformattedList){ offers ->
            if (offers.isNotEmpty()) {
                tempFullList = parseOffersIntoMyProductsList(tempFullList, offers)
            }
        }

        when (selectedMyListType) {
            MyListTypes.STORE_AISLES -> fetchProductListStoreAisleDataV2(tempFullList, myListDealsAndAdsData)
            MyListTypes.CATEGORY -> combineDealsWithProductsList(tempFullList, myListDealsAndAdsData)
            MyListTypes.MOST_RECENT -> returnMyListSyncProductData(
                myListSyncProductUseCaseImpl.sortProductsByMostRecent(
                    tempFullList,
                    dealsAndOffersList
                ), true
            )

            else -> {}
        }
    }
}
