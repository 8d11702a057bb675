/*
 * Passes reward summary results from an untyped source flow downstream, so this flow never emits
 * an error status for rewards.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.reward.Rewards

import kotlinx.coroutines.flow.FlowCollector

internal class RewardSummaryDataCollector(
    private val collector: FlowCollector<Resource<out Rewards?>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Resource value throws here rather than being turned into an empty success.
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<Rewards>
        // A non-successful result is passed on as a successful result without data.
        val transformed =
            if (resource.status == Status.SUCCESS) Resource.success(resource.data)
            else Resource.success<Rewards?>(null)
        collector.emit(transformed)
    }
}
