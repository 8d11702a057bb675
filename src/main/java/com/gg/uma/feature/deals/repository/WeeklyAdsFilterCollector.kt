/*
 * For each emitted offer list, keeps offers tagged with the event, sorts them by rank, narrows to
 * the category when any match, then drops offers whose end date falls before the given day.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

class WeeklyAdsFilterCollector(
    private val thisUnsafeFlow: FlowCollector<List<CompanionOffer>>,
    private val event: String,
    private val category: String,
    private val currentDayInMillis: Long
) : FlowCollector<List<CompanionOffer>> {
    override suspend fun emit(value: List<CompanionOffer>) {
        // Sorting happens before the later filters, which keep this rank order because filter
        // preserves order.
        val eventOffers = value.filter {
            it.events?.contains(event) ?: false
        }.sortedWith(WeeklyAdsRankComparator())
        // Falls back to all offers of the event when none match the category
        (eventOffers.filter {
            it.categories?.contains(category) ?: false
        }.takeIf {
            it.isNotEmpty()
        } ?: eventOffers).filter { offer ->
            val offerValidToDateMillis = offer.endDate?.toLongOrNull() ?: 0L
            offerValidToDateMillis >= currentDayInMillis
        }.let {
            thisUnsafeFlow.emit(it)
        }
    }
}
