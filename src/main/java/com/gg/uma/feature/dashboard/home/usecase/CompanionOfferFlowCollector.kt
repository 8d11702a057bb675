package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom FlowCollector that handles API errors gracefully for companion offers
 *
 * @param T the type of objects emitted by the flow
 * @param downstream the FlowCollector to emit the processed data to
 */
class CompanionOfferFlowCollector<T>(
    private val downstream: FlowCollector<Resource<List<CompanionOffer>>>
) : FlowCollector<T> {

    /**
     * Processes each emitted value and emits to downstream collector
     *
     * @param value the value emitted from the source flow
     *
     * Behavior:
     * - Success status: Forwards the data to downstream
     * - Error status: Returns success with empty list for graceful UI handling
     * - Other status: Returns success with empty list
     */
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a Resource; the list element type is erased, so a
        // value of any other type throws ClassCastException here.
        val response = value as Resource<List<CompanionOffer>>

        // Transform the response based on status
        val finalEmail = when (response.status) {
            Status.SUCCESS -> {
                // Data is forwarded unchanged, so a success carrying null data reaches downstream
                // as null, not as an empty list.
                Resource.success(response.data)
            }
            Status.ERROR -> {
                // For error responses, return empty list with success status
                // This allows the UI to continue rendering without crashing
                Resource.success(emptyList())
            }
            else -> {
                // For any other status, return empty list
                // This ensures the flow doesn't break on unexpected status values
                Resource.success(emptyList())
            }
        }

        // Emit the processed response to the downstream collector
        downstream.emit(finalEmail)
    }
}
