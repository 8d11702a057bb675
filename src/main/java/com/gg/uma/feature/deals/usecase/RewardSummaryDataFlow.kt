package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.Rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the raw reward summary flow into Flow<Resource<out Rewards?>>.
 * On a non-successful result it emits a successful Resource with null data.
 */
internal class RewardSummaryDataFlow(
    private val sourceFlow: Flow<Any?>
) : Flow<Resource<out Rewards?>> {
    /**
     * Each collect call builds a new RewardSummaryDataCollector, so the source is collected once
     * per call.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out Rewards?>>) {
        sourceFlow.collect(RewardSummaryDataCollector(collector))
    }
}

/**
 * Maps each value of this flow to the reward summary.
 */
internal fun Flow<Any?>.mapRewardSummaryData(): Flow<Resource<out Rewards?>> = RewardSummaryDataFlow(this)
