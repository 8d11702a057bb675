/*
 * A flow that, each time it is collected, collects the source through a
 * RewardSummaryMappedCollector, so every upstream resource arrives remapped and nothing runs
 * before collect.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardSummaryMappedFlow(private val sourceFlow: Flow<Resource<out RewardSummaryResponse>>) : Flow<Resource<out RewardSummaryResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<out RewardSummaryResponse>>) {
        sourceFlow.collect(RewardSummaryMappedCollector(collector))
    }
}
