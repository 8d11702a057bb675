/*
 * Turns a failure into an error resource for rewards, keeping only the throwable's message, with
 * code 1000 and no data.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.Rewards

import kotlinx.coroutines.flow.FlowCollector

private suspend fun handleRewardScorecardError(
    collector: FlowCollector<Resource<Rewards>>, e: Throwable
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
