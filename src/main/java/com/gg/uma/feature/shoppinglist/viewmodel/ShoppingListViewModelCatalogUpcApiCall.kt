/*
 * Starts a UPC catalog lookup for the given product ids at the store id saved in user preferences.
 * The response goes to a CatalogUpcApiDelegate, which either updates data with eligible items or
 * sets the view model's error state.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun catalogUpcApiCall(
    productIds: ArrayList<String>,
    viewModel: ShoppingListViewModel,
    data: MyListDealsWithEligibleItemsUiModel?,
) {
    val catalogUpcApiDelegate = CatalogUpcApiDelegate(viewModel, data)
    NetworkFactory.getCatalogFactoryInstance()
        .setCallBack(catalogUpcApiDelegate)
        .fetchBPNOrUPCProductsList(
            productIds,
            UserPreferences(Settings.GetSingltone().appContext).storeId,
            "UPC", // UPC call
        )
        .startNwConnection()
}
