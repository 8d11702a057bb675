/*
 * Wraps an upstream resource flow. Each collect call passes every item through a new
 * CachedShoppingListEntityCollector, which emits MyListDataModel resources to the caller's
 * collector.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedShoppingListEntityFlow(
    private val flow: Flow<Resource<*>>,
    private val useCase: ShoppingListUseCase
) : Flow<Resource<out MyListDataModel>> {

    override suspend fun collect(collector: FlowCollector<Resource<out MyListDataModel>>) {
        flow.collect(CachedShoppingListEntityCollector<Resource<*>>(collector, useCase))
    }

}
