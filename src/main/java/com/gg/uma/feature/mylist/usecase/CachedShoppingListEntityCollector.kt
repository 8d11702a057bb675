/*
 * Converts upstream resources that carry shopping list entities into MyListDataModel resources. A
 * SUCCESS with non-null data is mapped together with the aisle list, which is read from the
 * repository again on every emission. A SUCCESS without data, or any other status, yields the same
 * error resource to the downstream collector.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import kotlinx.coroutines.flow.FlowCollector

class CachedShoppingListEntityCollector<T>(
    private val collector: FlowCollector<Resource<out MyListDataModel>>,
    private val useCase: ShoppingListUseCase
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        val resource = if (value.status == Status.SUCCESS) {
            value.data?.let { entities ->
                @Suppress("UNCHECKED_CAST")
                Resource.success((entities as List<Nothing>).let { shoppingListEntities ->
                    useCase.shoppingListDataMapper.covertShoppingListEnityToUiModel(
                        shoppingListEntities,
                        useCase.myListRepository.getAisleList()
                    )
                })
            } ?: Resource.error("No data", 1002, null, Throwable("No data"))
        } else {
            // Upstream loading or error resources are not passed through, so their message and
            // data are dropped here.
            Resource.error("No data", 1002, null, Throwable("No data"))
        }
        collector.emit(resource)
    }


}
