/*
 * Emits the use case's aisle data result into the supplied flow collector as one value per call.
 */
package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.aisle.AisleDataEntity
import kotlinx.coroutines.flow.FlowCollector

class AisleListLoader(private val useCase: HomeUseCaseImpl) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<AisleDataEntity>?>>) {
        collector.emit(useCase.getAisleData())
    }
}
