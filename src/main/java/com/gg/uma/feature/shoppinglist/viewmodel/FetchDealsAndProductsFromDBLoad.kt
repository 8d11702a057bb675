/*
 * Builds the shopping list screen from stored data. It may wait for a running list sync, loads
 * sorted deals from the database, merges offers into the products, then passes products and deals
 * to the handler for the selected sort type. Products sit in a Ref holder that the offers callback
 * can replace.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import kotlin.jvm.internal.Ref

/**
 * An onCreateLoad of null counts as not on create, so it also waits for an active sync job.
 */
internal suspend fun ShoppingListViewModel.fetchDealsAndProductsFromDBLoad(
    onCreateLoad: Boolean?,
    listSyncGetAllList: Resource<MyListDataModel?>
) {
    // Wait for the running list sync job only when not on create
    if (onCreateLoad != true && (syncMyListApiJob?.isActive == true)) syncMyListApiJob?.join()

    val fetchDealsBySortRespFromDB = shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
        filterCheckList, selectedMyListType
    )

    var list = listSyncGetAllList.data?.uiModelList ?: mutableListOf()
    // The Ref lets FetchDealsOffersCallback swap in the offer-merged list. The branches below read
    // shoppingList.element, so they see offers only if the callback has run by then.
    val shoppingList = Ref.ObjectRef<List<BaseUiModel>>()
    shoppingList.element = list

    var dealsList = fetchDealsBySortRespFromDB.data?.uiModelList

    // If getAll and getDeals both respond with empty list, show error
    if (list.isEmpty() && (dealsList.isNullOrEmpty())) {
        // Both cached lists are cleared and an empty list is posted, so no old items stay behind
        // the error.
        dismissMyListProgressDialog()
        myListDataList.clear()
        updatedNewList.clear()
        _dealsAndProductsListLiveData.postValue(mutableListOf())
        Utils.showMyListNetworkNotAvailableError(true)
        return
    } else {
        com.dornerel.mcommerce.android.util.Utils.showMyListNetworkNotAvailableError()
    }

    // Only MyProductListUiModel items are sent for the offer lookup.
    fetchProductOffersV2(list.filterIsInstance<MyProductListUiModel>(),
        FetchDealsOffersCallback(shoppingList, this)
    )

    // Any type other than these three does nothing more and posts nothing.
    when (selectedMyListType) {
        MyListTypes.STORE_AISLES -> {
            fetchProductListStoreAisleDataV2(shoppingList.element, fetchDealsBySortRespFromDB, true)
        }

        MyListTypes.CATEGORY -> {
            combineDealsWithProductsList(shoppingList.element, fetchDealsBySortRespFromDB )
        }

        MyListTypes.MOST_RECENT -> {
            // Deals go in as the raw list, which may be null, not as the Resource the other
            // branches take.
            val listOfDeals = myListSyncProductUseCaseImpl.sortProductsByMostRecent(
                shoppingList.element,
                dealsList
            )
            // The most-recent list is reported as such, as on the list screen.
            returnMyListSyncProductData(listOfDeals,
                isFromMostRecent = true)
        }

        else -> {
        }
    }
}
