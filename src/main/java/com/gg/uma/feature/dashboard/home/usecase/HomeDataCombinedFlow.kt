package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.HomeApiResponseParamModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combined flow that merges multiple data sources for home screen
 * Uses a transform operation to combine API responses
 *
 * @param flows array of flows containing different data sources
 * @param useCase use case that builds the home UI models
 * @param zoneDataMap zone data passed on to the home UI model builder
 */
class HomeDataCombinedFlow(
    private val flows: Array<Flow<Resource<*>>>,
    private val useCase: HomeUseCaseImpl,
    private val zoneDataMap: Map<Int, AEMZone>
) : Flow<List<BaseUiModel>> {

    /**
     * flows needs at least two entries, since only results[0] and results[1] are read; later flows
     * only trigger a rebuild.
     */
    override suspend fun collect(collector: FlowCollector<List<BaseUiModel>>) {
        // Nothing is emitted until every flow has emitted once; after that, each emission from any
        // flow rebuilds the data from the latest values of all.
        combineTransform(*flows) { results ->
            // Process and transform the combined data; data that is not a list is passed as null
            val processedData = useCase.populateHomeData(
                HomeApiResponseParamModel(
                    results[0].data as? List<Nothing>,
                    results[1].data as? List<Nothing>
                ), zoneDataMap
            )
            emit(processedData)
        }.collect(collector)
    }
}
