/*
 * Wraps a downstream collector and re-emits each resource in a normalized form, so consumers see
 * either a plain success or an error.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource
import com.gg.uma.common.Status

import kotlinx.coroutines.flow.FlowCollector

class RewardSummaryMappedCollector(private val downstream: FlowCollector<Resource<out RewardSummaryResponse>>) : FlowCollector<Resource<out RewardSummaryResponse>> {
    override suspend fun emit(value: Resource<out RewardSummaryResponse>) {
        val response = if (value.status == Status.SUCCESS) {
            Resource.success(value.data)
        } else {
            // Any non-success status, loading included, becomes an error that keeps message, code
            // and throwable but drops the data.
            Resource.error(value.message, value.errorCode, null, value.throwable)
        }
        downstream.emit(response)
    }
}
