/*
 * Emits an error resource for a failed summary load, copying the exception's message but fixing
 * the code at 1000 and sending null data.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource

import kotlinx.coroutines.flow.FlowCollector

private suspend fun handleRewardSummaryError(
    collector: FlowCollector<Resource<RewardSummaryResponse>>, e: Throwable
) {
    collector.emit(
        Resource.error(
            e.message,
            1000,
            null,
            Throwable("No data")
        )
    )
}
