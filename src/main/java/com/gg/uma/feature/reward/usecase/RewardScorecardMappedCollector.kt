/*
 * Rebuilds each Rewards Resource before forwarding it, so a success keeps only its data and any
 * other status becomes an error with no data.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.flow.FlowCollector

class RewardScorecardMappedCollector(
    private val collector: FlowCollector<Resource<Rewards>>
) : FlowCollector<Resource<Rewards>> {

    override suspend fun emit(
        value: Resource<Rewards>
    ) {
        // Errors keep their message, code and cause but drop any data
        val resource =
            if (value.status == Status.SUCCESS)
                // The success is built from data alone, so any message or code on a successful
                // input is dropped.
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
