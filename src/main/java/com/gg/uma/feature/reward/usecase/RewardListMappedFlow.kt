/*
 * Wraps a gallery offer list Flow so that every item passes through RewardListMappedCollector
 * before reaching the caller's collector.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardListMappedFlow(
    private val upstream: Flow<Resource<List<GalleryOfferReward>>>
) : Flow<Resource<List<GalleryOfferReward>>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<List<GalleryOfferReward>>>
    ) {
        // Upstream items, and any exception upstream throws, reach the caller through this call.
        upstream.collect(
            RewardListMappedCollector(collector)
        )
    }
}
