/*
 * Maps each cached companion offer result from an untyped source into the event deals model and
 * emits it downstream, while failures are rebuilt as errors without data.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status

import kotlinx.coroutines.flow.FlowCollector

internal class EventDealsUiDataCollector(
    private val collector: FlowCollector<Resource<out BaseUiModel>>,
    private val useCase: DealsUseCaseImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<List<CompanionOffer>>
        val transformed = if (resource.status == Status.SUCCESS) {
            // Unlike the clipped deal collectors, this passes the data to the mapper as it is, so
            // a null list reaches getAllEventsDealsData.
            Resource.success(useCase.dealsDataMapper.getAllEventsDealsData(resource.data))
        } else {
            Resource.error<BaseUiModel>(
                resource.message, resource.errorCode, null, resource.throwable)
        }
        collector.emit(transformed)
    }
}
