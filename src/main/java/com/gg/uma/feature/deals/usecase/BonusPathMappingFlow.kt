package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow class for map all bonus deals data.
 */
class BonusPathMappingFlow(
    private val flow: Flow<Any?>,
    private val impl: DealsUseCaseImpl
) : Flow<Resource<out BaseUiModel>> {
    /**
     * Each collect re-collects the source and maps every item through a new
     * BonusPathMappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out BaseUiModel>>) {
        flow.collect(BonusPathMappingCollector(collector, impl))
    }
}

/**
 * Maps each value of this flow to the bonus path model.
 */
internal fun Flow<Any?>.mapBonusPathUiData(impl: DealsUseCaseImpl): Flow<Resource<out BaseUiModel>> = BonusPathMappingFlow(this, impl)
