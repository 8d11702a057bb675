/*
 * Sits between an upstream offer-list flow and a downstream collector, narrowing each list to
 * weekly-ad-coupon offers sorted by rank before forwarding it.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

class WeeklyAdsCouponCollector(
    private val thisUnsafeFlow: FlowCollector<List<CompanionOffer>>
) : FlowCollector<List<CompanionOffer>> {
    override suspend fun emit(value: List<CompanionOffer>) {
        value.filter {
            // Offers with null events are dropped, and an empty list is still emitted downstream.
            it.events?.contains("Weekly Ad Coupons") ?: false
        }.sortedWith(WeeklyAdsCouponRankComparator()).let {
            thisUnsafeFlow.emit(it)
        }
    }
}
