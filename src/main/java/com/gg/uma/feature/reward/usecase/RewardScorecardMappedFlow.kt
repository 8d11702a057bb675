/*
 * Wraps a Rewards Resource Flow so that each item is rebuilt by RewardScorecardMappedCollector
 * before reaching the caller.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardScorecardMappedFlow(
    private val upstream: Flow<Resource<Rewards>>
) : Flow<Resource<Rewards>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<Rewards>>
    ) {
        // Upstream items and exceptions reach the caller through this call.
        upstream.collect(
            RewardScorecardMappedCollector(collector)
        )
    }
}
