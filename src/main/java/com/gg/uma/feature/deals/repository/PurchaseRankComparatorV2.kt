/*
 * Sorts offers by their integer purchaseRank in ascending order, treating a null or non-numeric
 * rank as -1, so such offers come before offers ranked 0 or higher.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlin.comparisons.compareValues

/**
 * PurchaseRankV2 comparator.
 */
class PurchaseRankComparatorV2: Comparator<CompanionOffer> {
    override fun compare(o1: CompanionOffer, o2: CompanionOffer): Int {
        val o1Rank = o1.purchaseRank?.toIntOrNull() ?: -1
        val o2Rank = o2.purchaseRank?.toIntOrNull() ?: -1

        return compareValues(o1Rank, o2Rank)
    }
}
