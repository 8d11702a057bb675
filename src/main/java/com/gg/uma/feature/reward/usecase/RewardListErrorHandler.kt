/*
 * Turns a thrown exception from a gallery offer list flow into one error Resource emitted to the
 * same collector; its (collector, Throwable) shape matches a flow catch action.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.flow.FlowCollector

class RewardListErrorHandler :
    suspend (FlowCollector<Resource<List<GalleryOfferReward>>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Resource<List<GalleryOfferReward>>>,
        e: Throwable
    ) {
        // The error message comes from e, there is no data, and the cause passed on is a new
        // Throwable rather than e.
        collector.emit(
            Resource.error(
                e.message,
                1000,
                null,
                Throwable("No data")
            )
        )
    }
}
