/*
 * Turns a Flow of RewardUiModel into a Flow of Resource by collecting the upstream through
 * RewardDataMappedCollector; nothing runs until collect is called.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardDataMappedFlow(
    private val upstream: Flow<RewardUiModel>
) : Flow<Resource<RewardUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<RewardUiModel>>
    ) {
        // Each collect call collects upstream again, with a new adapter around the given
        // collector.
        upstream.collect(
            RewardDataMappedCollector(collector)
        )
    }
}
