package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.wallet.model.ClippedDealUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the raw source flow into Flow<Resource<out List<ClippedDealUiModel>>>
 * by applying DealsDataMapper.constructClippedDealsPageFromDB().
 */
internal class ClippedDealsUiDataFlow(
    private val sourceFlow: Flow<Any?>,
    private val useCase: DealsUseCaseImpl
) : Flow<Resource<out List<ClippedDealUiModel>>> {
    /**
     * Each collect call builds a fresh ClippedDealsUiDataCollector around the downstream
     * collector, so no state is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out List<ClippedDealUiModel>>>) {
        sourceFlow.collect(ClippedDealsUiDataCollector(collector, useCase))
    }
}

/**
 * Maps each value of this flow to the clipped deals.
 */
internal fun Flow<Any?>.mapClippedDealsUiData(useCase: DealsUseCaseImpl): Flow<Resource<out List<ClippedDealUiModel>>> = ClippedDealsUiDataFlow(this, useCase)
