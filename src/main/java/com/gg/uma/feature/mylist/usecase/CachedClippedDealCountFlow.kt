/*
 * Wraps an upstream flow of untyped lists. Each collect call routes every item through a new
 * CachedClippedDealCountCollector, which emits a success or error resource to the caller's
 * collector.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedClippedDealCountFlow(
    private val flow: Flow<List<*>?>,
    private val useCase: ShoppingListUseCase
) : Flow<Resource<out ClippedDealsUiModel>> {

    override suspend fun collect(collector: FlowCollector<Resource<out ClippedDealsUiModel>>) {
        flow.collect(CachedClippedDealCountCollector<List<*>?>(collector, useCase))
    }

}
