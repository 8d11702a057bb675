package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the raw source flow into Flow<Resource<List<NewClippedDealCardUiModel>>>
 * by applying DealsDataMapper.getNewClippedDealsUiData().
 */
internal class ClippedDealsUiDataV2Flow(
    private val sourceFlow: Flow<Any?>,
    private val useCase: DealsUseCaseImpl
) : Flow<Resource<List<NewClippedDealCardUiModel>>> {
    /**
     * Each collect call builds a fresh ClippedDealsUiDataV2Collector, so every collector runs its
     * own collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<NewClippedDealCardUiModel>>>) {
        sourceFlow.collect(ClippedDealsUiDataV2Collector(collector, useCase))
    }
}

/**
 * Maps each value of this flow to the clipped deal cards.
 */
internal fun Flow<Any?>.mapClippedDealsUiDataV2(useCase: DealsUseCaseImpl): Flow<Resource<List<NewClippedDealCardUiModel>>> = ClippedDealsUiDataV2Flow(this, useCase)
