/*
 * Adapts a flow of untyped lists into clipped-deal resources. The use case's data mapper turns
 * each emitted list into a ClippedDealsUiModel, and the result is forwarded downstream as a
 * success. A null or empty list is sent as an error resource instead.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.common.Resource
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

class CachedClippedDealCountCollector<T>(
    private val collector: FlowCollector<Resource<out ClippedDealsUiModel>>,
    private val useCase: ShoppingListUseCase
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        // Null and empty lists are handled the same way, so the mapper only ever receives a
        // non-empty list.
        val resource = if (value.isNullOrEmpty()) {
            Resource.error("No data", 1002, null, Throwable("No data"))
        } else {
            @Suppress("UNCHECKED_CAST")
            val dealUiModel = useCase.shoppingListDataMapper.parseShoppingListToClippedDealsUiModel(value as List<ShoppingList>)
            LogAdapter.debug(ShoppingListUseCase.TAG, "deal UI model count ${dealUiModel.count}")
            Resource.success(dealUiModel)
        }
        collector.emit(resource)
    }

}
