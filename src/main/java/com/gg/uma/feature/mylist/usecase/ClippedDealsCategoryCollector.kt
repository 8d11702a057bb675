/*
 * Passes each upstream list, including null, to the mapper's getClippedUiModel and emits the
 * result downstream as a success. No path in this collector produces an error resource.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import kotlinx.coroutines.flow.FlowCollector

class ClippedDealsCategoryCollector<T>(
    private val collector: FlowCollector<Resource<List<DealUiModel>>>,
    private val useCase: ShoppingListUseCase
) : FlowCollector<List<*>?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<*>?) {
        Resource.success(
            useCase.shoppingListDataMapper.getClippedUiModel(
                value as List<ShoppingList>?
            )
        ).let { collector.emit(it) }
    }
}
