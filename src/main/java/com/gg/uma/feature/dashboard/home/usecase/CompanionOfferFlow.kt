package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow class that wraps the source flow and applies error handling logic
 * This ensures the flow doesn't break on API errors
 *
 * @param sourceFlow the original flow from UseCase that emits API resources
 */
class CompanionOfferFlow(private val sourceFlow: Flow<Resource<List<CompanionOffer>>>)
    : Flow<Resource<List<CompanionOffer>>> {
    /**
     * Collects data from the source flow, applying error handling transformations.
     *
     * @param collector the downstream FlowCollector to receive processed companion offers.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<CompanionOffer>>>) {
        // Downstream only ever receives success resources, and an error item no longer ends
        // collection; exceptions thrown by the source flow still propagate.
        sourceFlow.collect(
            CompanionOfferFlowCollector(
            collector
        ))
    }
}
