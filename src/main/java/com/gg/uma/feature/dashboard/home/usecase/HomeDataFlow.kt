package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow class that wraps the source flow and turns each list of home UI models
 * into a Resource
 *
 * @param sourceFlow the original flow that emits the combined home UI models
 */
class HomeDataFlow(private val sourceFlow: Flow<List<BaseUiModel>>): Flow<Resource<List<BaseUiModel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<BaseUiModel>>>) {
        // Each source list is wrapped separately; exceptions from the source are not caught and
        // end collection.
        sourceFlow.collect(
            HomeDataFlowCollector(
            collector
        ))
    }
}
