/*
 * Rebuilds each gallery offer list Resource before forwarding it, so a success carries only its
 * data and any other status becomes an error.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.flow.FlowCollector

class RewardListMappedCollector(
    private val collector: FlowCollector<Resource<List<GalleryOfferReward>>>
) : FlowCollector<Resource<List<GalleryOfferReward>>> {

    override suspend fun emit(
        value: Resource<List<GalleryOfferReward>>
    ) {
        // Errors keep their message, code and cause but drop any data
        val resource =
            if (value.status == Status.SUCCESS)
                // The success is built from the data alone, so a message or code on a successful
                // input is not carried forward.
                Resource.success(value.data)
            else
                Resource.error(
                    value.message,
                    value.errorCode,
                    null,
                    value.throwable
                )

        collector.emit(resource)
    }
}
