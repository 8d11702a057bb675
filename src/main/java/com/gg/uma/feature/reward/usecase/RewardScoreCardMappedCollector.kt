/*
 * Wraps each scorecard RewardUiModel in a Resource before forwarding it, marking success or error
 * from the model's own status.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import kotlinx.coroutines.flow.FlowCollector

class RewardScoreCardMappedCollector(
    private val collector: FlowCollector<Resource<RewardUiModel>>
) : FlowCollector<RewardUiModel> {

    override suspend fun emit(value: RewardUiModel) {

        // A non-successful model is still passed along as the error payload
        val resource =
            if (value.status == Status.SUCCESS)
                Resource.success(value)
            else
                Resource.error("No data", 1000, value, Throwable("No data"))

        // One Resource goes downstream for each model, in upstream order.
        collector.emit(resource)
    }
}
