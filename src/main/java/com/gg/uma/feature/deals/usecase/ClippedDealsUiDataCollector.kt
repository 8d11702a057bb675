/*
 * Turns each cached companion offer result from an untyped source flow into a clipped deal UI
 * result and emits it downstream, one emission per source value.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.wallet.model.ClippedDealUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ClippedDealsUiDataCollector(
    private val collector: FlowCollector<Resource<out List<ClippedDealUiModel>>>,
    private val useCase: DealsUseCaseImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<List<CompanionOffer>>
        val transformed = if (resource.status == Status.SUCCESS) {
            // A successful result with null data is mapped as an empty offer list.
            Resource.success(useCase.dealsDataMapper.constructClippedDealsPageFromDB(resource.data.orEmpty()))
        } else {
            // The failure keeps its message, error code and throwable but passes null as data.
            Resource.error<List<ClippedDealUiModel>>(
                resource.message, resource.errorCode, null, resource.throwable)
        }
        collector.emit(transformed)
    }
}
