package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the raw source flow into Flow<Resource<out BaseUiModel>>
 * by applying DealsDataMapper.getAllEventsDealsData().
 */
internal class EventDealsUiDataFlow(
    private val sourceFlow: Flow<Any?>,
    private val useCase: DealsUseCaseImpl
) : Flow<Resource<out BaseUiModel>> {
    /**
     * Each collect call wraps the downstream in a new EventDealsUiDataCollector, so the source is
     * collected once per call.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out BaseUiModel>>) {
        sourceFlow.collect(EventDealsUiDataCollector(collector, useCase))
    }
}

/**
 * Maps each value of this flow to the event deals model.
 */
internal fun Flow<Any?>.mapEventDealsUiData(useCase: DealsUseCaseImpl): Flow<Resource<out BaseUiModel>> = EventDealsUiDataFlow(this, useCase)
