package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * CompanionOfferFilterCollector extending the collector class and where the filter logics applied.
 */
class CompanionOfferFilterCollector<T>(private val collector: FlowCollector<List<CompanionOffer>>,
                                       private val priorityCouponIds: List<String>,
                                       private val primaryFilterFunction : (CompanionOffer) -> Boolean,
                                       private val currentDayInMillis: Long): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit List<CompanionOffer>; this cast is unchecked.
        val companionOffers = value as List<CompanionOffer>

        var sortedCompanionOffers = mutableListOf<CompanionOffer>()

        // Put the priority coupons first, in the order of priorityCouponIds.
        if (priorityCouponIds.isNotEmpty()) {
            // Every priority id starts at -1, meaning it is not present in this emission.
            val couponSequenceMap: MutableMap<String, Int> =
                priorityCouponIds.associateWith { -1 }.toMutableMap()

            companionOffers.forEachIndexed { index, companionOffer ->
                if (couponSequenceMap.containsKey(companionOffer.offerId)) {
                    // If an offerId appears more than once, its last index wins.
                    couponSequenceMap[companionOffer.offerId] = index
                }
            }
            // Ids still at -1 are dropped. Priority offers skip primaryFilterFunction. Example:
            // ids [B, A] with offers [A, C, B] gives B, A.
            priorityCouponIds.mapNotNull { offerId -> couponSequenceMap[offerId] }.filter { index -> index > -1 && index < companionOffers.size }
                .map { index -> companionOffers[index] }
                .let { sortedCompanionOffers.addAll(it) }
        }

        // Apply the primary filter and append the remaining offers sorted by purchase rank.
        companionOffers.filter {
            primaryFilterFunction(it)
        }.filter {
            // Stops priority offers from being added twice; this relies on CompanionOffer
            // equality.
            !sortedCompanionOffers.contains(it)
        }.sortedWith(PurchaseRankComparator())
            .let { sortedCompanionOffers.addAll(it) }

        // Filter out and expose only active and not expired offer.
        sortedCompanionOffers = sortedCompanionOffers.filter { (it.endDate?.toLongOrNull() ?: 0L) >= currentDayInMillis }.toMutableList()

        // Offers with a missing or unparsable endDate count as 0, so they are dropped as expired,
        // priority offers included.
        return collector.emit(sortedCompanionOffers)
    }
}
