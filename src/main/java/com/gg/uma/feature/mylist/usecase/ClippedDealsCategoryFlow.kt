/*
 * Wraps an upstream flow of untyped lists. Each collect call routes every item through a new
 * ClippedDealsCategoryCollector, so the caller receives success resources of DealUiModel lists.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClippedDealsCategoryFlow(
    private val flow: Flow<List<*>?>,
    private val useCase: ShoppingListUseCase
) : Flow<Resource<List<DealUiModel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<DealUiModel>>>) {
        flow.collect(ClippedDealsCategoryCollector<List<*>?>(collector, useCase))
    }
}
