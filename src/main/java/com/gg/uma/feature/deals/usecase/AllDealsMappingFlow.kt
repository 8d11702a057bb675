package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow class for map all deals data.
 */
class AllDealsMappingFlow(
    private val flow: Flow<Any?>,
    private val impl: DealsUseCaseImpl
) : Flow<Resource<out BaseUiModel>> {
    /**
     * Each collect re-collects the source and maps every item through a new
     * AllDealsMappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out BaseUiModel>>) {
        flow.collect(AllDealsMappingCollector(collector, impl))
    }
}

/**
 * Maps each value of this flow to the all-deals screen model.
 */
internal fun Flow<Any?>.mapAllDealsUiData(impl: DealsUseCaseImpl): Flow<Resource<out BaseUiModel>> = AllDealsMappingFlow(this, impl)
