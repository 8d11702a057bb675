package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * CompanionOfferFilterFlow extending Flow class and collect method exposes the companion offers by filtering
 * by program and/or category and sorting them by purchase rank.
 */
class CompanionOfferFilterFlow(private val upstream: Flow<List<CompanionOffer>>,
                               private val priorityCouponIds: List<String>,
                               private val primaryFilterFunction : (CompanionOffer) -> Boolean,
                               private val currentDayInMillis: Long): Flow<List<CompanionOffer>> {
    /**
     * Cold flow: each collection subscribes upstream anew and reprocesses every emitted list.
     * currentDayInMillis is fixed when this is built, so expiry is judged against that value, not
     * the live clock.
     */
    override suspend fun collect(collector: FlowCollector<List<CompanionOffer>>) {
        upstream.collect(CompanionOfferFilterCollector(collector, priorityCouponIds, primaryFilterFunction, currentDayInMillis))
    }
}
