/*
 * Wraps an upstream offer-list flow so that each collection filters every list by event, category
 * and end date through a WeeklyAdsFilterCollector built from the stored parameters.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeeklyAdsFilterFlow(
    private val thisUnsafeTransform: Flow<List<CompanionOffer>>,
    private val event: String,
    private val category: String,
    private val currentDayInMillis: Long
) : Flow<List<CompanionOffer>> {
    /**
     * The day threshold is fixed at construction, so a long-lived instance keeps comparing against
     * that same day.
     */
    override suspend fun collect(collector: FlowCollector<List<CompanionOffer>>) {
        thisUnsafeTransform.collect(
            WeeklyAdsFilterCollector(
                collector,
                event,
                category,
                currentDayInMillis
            )
        )
    }
}
