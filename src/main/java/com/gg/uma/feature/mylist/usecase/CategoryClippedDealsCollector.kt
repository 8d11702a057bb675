/*
 * Maps upstream resources into lists of ClippedDealUiModel. On SUCCESS, the payload (possibly
 * null) goes to the mapper together with the data source's aisle list. Any other status becomes an
 * error resource with code 1000. The result is then emitted downstream.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import kotlinx.coroutines.flow.FlowCollector

class CategoryClippedDealsCollector<T>(
    private val collector: FlowCollector<Resource<out List<ClippedDealUiModel>>>,
    private val useCase: ShoppingListUseCase
) : FlowCollector<Resource<*>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Resource<*>) = when (value.status) {
        Status.SUCCESS -> {
            // orEmpty turns a null mapper result into a success holding an empty list rather than
            // null data.
            Resource.success(
                useCase.shoppingListDataMapper.parseShoppingListToClippedDealUiModel(
                    value.data as List<Nothing>?,
                    useCase.dataSource.getAislesList()
                ).orEmpty()
            )
        }

        else -> Resource.error("No data", 1000, null, Throwable("No data"))
    }.let { collector.emit(it) }
}
