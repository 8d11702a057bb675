package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepository
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * The personalized products of the list screens: quick list starters, list suggestions and the
 * usual items, loaded for a personalization placement.
 */
class MyListPersonalizationUseCase(
    private val myListSyncProductRepository: MyListSyncProductRepository
) {

    /**
     * Loads the products of the given placement for the selected store, parsed into product
     * models. A failed call yields a FAILED wrapper with the server message and code.
     * listId (the open custom list, given when custom lists are on) is accepted from the list
     * view model; the personalization request has no list parameter, so nothing acts on it.
     */
    suspend fun callPersonalizationProductAPI(
        placement: String,
        excludeOOSItems: Boolean,
        listId: String? = null
    ): DataWrapper<List<ProductModel>> {
        val response = myListSyncProductRepository.fetchPersonalizationProducts(
            orderId = "",
            placement = placement,
            excludeOrderItems = false,
            excludeCartItems = false,
            storeId = UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty(),
            uiPageSize = null,
            banner = Settings.GetSingltone().appBanner.hostName,
            excludeOOS = excludeOOSItems
        )
        if (response.status != Status.SUCCESS) {
            return DataWrapper(null, DataWrapper.STATUS.FAILED, response.message, response.errorCode.toString())
        }
        val products = response.data?.productsinfo
            ?.let { ProductModel.parseProducts(products = it) }
            ?.filterNotNull()
            .orEmpty()
        return DataWrapper(products, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * The suggestions still worth offering: those not on the list yet.
     */
    fun getEligibleQuickListSuggestions(myListAddSuggestions: List<ProductModel>): List<ProductModel> {
        return myListAddSuggestions.filter { !it.isAddedToProductList }
    }
}
