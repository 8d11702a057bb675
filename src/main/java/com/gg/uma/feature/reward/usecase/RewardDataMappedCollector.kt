/*
 * Wraps each RewardUiModel from upstream in a Resource and forwards it to the wrapped collector,
 * choosing success or error from the model's own status.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import kotlinx.coroutines.flow.FlowCollector

class RewardDataMappedCollector( private val collector: FlowCollector<Resource<RewardUiModel>>)
    : FlowCollector<RewardUiModel> {

    override suspend fun emit(value: RewardUiModel) {

        // A non-successful model is still passed along as the error payload
        val resource =
            if (value.status == Status.SUCCESS)
                Resource.success(value)
            else
                Resource.error("No data", 1000, value, Throwable("No data"))

        // Exactly one Resource is emitted for each incoming model, in the same order.
        collector.emit(resource)
    }
}
