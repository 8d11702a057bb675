/*
 * Wraps an upstream resource flow. Each collect call passes every item through a new
 * CategoryClippedDealsCollector, so the caller receives resources holding lists of
 * ClippedDealUiModel.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryClippedDealsFlow(
    private val flow: Flow<Resource<*>>,
    private val useCase: ShoppingListUseCase
) : Flow<Resource<out List<ClippedDealUiModel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<out List<ClippedDealUiModel>>>) {
        flow.collect(CategoryClippedDealsCollector<Resource<*>>(collector, useCase))
    }
}
