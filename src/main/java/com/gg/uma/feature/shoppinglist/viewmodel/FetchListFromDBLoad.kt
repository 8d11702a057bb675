/*
 * Builds the product-only shopping list from stored data, with no deals. An empty list posts an
 * empty product list and shows the error. Otherwise offers are fetched into a shared Ref holder
 * and the list goes to the handler for the selected sort type.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import kotlin.jvm.internal.Ref

internal suspend fun ShoppingListViewModel.fetchListFromDBLoad(listSyncGetAllList: Resource<MyListDataModel?>) {
    var list = listSyncGetAllList.data?.uiModelList ?: mutableListOf()
    val shoppingList = Ref.ObjectRef<List<BaseUiModel>>()
    shoppingList.element = list

    // The list is never null here, so this is an empty check. An empty result stops before any
    // offer fetch.
    if (shoppingList.element.isNullOrEmpty()) {
        _myProductListLiveData.postValue(mutableListOf())
        dismissMyListProgressDialog()
        Utils.showMyListNetworkNotAvailableError(true)
        return
    } else {
        com.dornerel.mcommerce.android.util.Utils.showMyListNetworkNotAvailableError()
    }
    // The callback may replace shoppingList.element. The branches below read it, so they see
    // merged offers only if the callback has already run.
    fetchProductOffersV2(shoppingList.element.filterIsInstance<MyProductListUiModel>(), FetchListOffersCallback(shoppingList, this) )

    when (selectedMyListType) {
        MyListTypes.CATEGORY -> {
            // Category wraps the list in a success Resource with an empty filter-pill model and
            // loads no deals.
            returnMyListSyncProductData(
                Resource.success(data=MyListDataModel(
                        headerFilterPillUiModel = MyListFilterPillsUiModel(),
                        uiModelList = shoppingList.element
                    )
                ),
                isFromMostRecent = false
            )
        }

        MyListTypes.STORE_AISLES -> fetchProductListStoreAisleDataV2(
            shoppingList.element
        )

        MyListTypes.MOST_RECENT -> {
            // An empty mutable list is passed as the deals, so only products are sorted.
            val listOfProducts =
                myListSyncProductUseCaseImpl.sortProductsByMostRecent(shoppingList.element, mutableListOf())
            returnMyListSyncProductData(
                listOfProducts,
                isFromMostRecent = true
            )
        }

        else -> {
            // No API call required
        }
    }
}
