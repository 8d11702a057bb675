package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow class for map category offers data.
 */
class CategoriesDataV2MappingFlow(
    private val flow: Flow<Any?>,
    private val impl: DealsUseCaseImpl
) : Flow<Resource<out List<BaseUiModel>>> {
    /**
     * Each collect re-collects the source and maps every item through a new
     * CategoriesDataV2MappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out List<BaseUiModel>>>) {
        flow.collect(CategoriesDataV2MappingCollector(collector, impl))
    }
}

/**
 * Maps each value of this flow to the category list.
 */
internal fun Flow<Any?>.mapCategoriesDataV2(impl: DealsUseCaseImpl): Flow<Resource<out List<BaseUiModel>>> = CategoriesDataV2MappingFlow(this, impl)
