/*
 * Collector that replaces the shared ObjectRef's value with the mapper's UI model for each emitted
 * summary, so the caller reads the latest one after collecting.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class RewardSummaryUpdater(
    private val summaryModel: Ref.ObjectRef<RewardSummaryUiModel>, private val rewardsUseCaseImpl: RewardsUseCaseImpl
) : FlowCollector<Resource<out RewardSummaryResponse>> {
    override suspend fun emit(value: Resource<out RewardSummaryResponse>) {
        // Data is passed as is, whatever the resource's status.
        summaryModel.element = rewardsUseCaseImpl.rewardDataMapper.transformSummaryToUiModel(value.data)
    }
}
