/*
 * Adapts a Flow of scorecard RewardUiModel into Resource items by collecting it through
 * RewardScoreCardMappedCollector when collect is called.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardScoreCardMappedFlow(
    private val upstream: Flow<RewardUiModel>
) : Flow<Resource<RewardUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<RewardUiModel>>
    ) {
        // Each collect call starts its own upstream collection with a new adapter.
        upstream.collect(
            RewardScoreCardMappedCollector(collector)
        )
    }
}
