/*
 * Wraps an upstream flow of offer lists so every list it emits passes through a
 * WeeklyAdsCouponCollector before reaching the subscriber.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeeklyAdsCouponFlow(
    private val thisUnsafeTransform: Flow<List<CompanionOffer>>
) : Flow<List<CompanionOffer>> {
    /**
     * Each call collects the upstream afresh with a new collector around the given one.
     */
    override suspend fun collect(collector: FlowCollector<List<CompanionOffer>>) {
        thisUnsafeTransform.collect(
            WeeklyAdsCouponCollector(
                collector
            )
        )
    }
}
