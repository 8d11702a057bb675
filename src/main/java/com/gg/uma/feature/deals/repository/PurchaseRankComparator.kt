/*
 * Sorts companion offers by purchaseRank as an integer in ascending order; a null or non-numeric
 * rank counts as -1, so for example ranks "x", "2", "5" sort as x, 2, 5.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer
import kotlin.comparisons.compareValues

/**
 * PurchaseRank comparator.
 */
class PurchaseRankComparator: Comparator<CompanionOffer> {
    override fun compare(o1: CompanionOffer, o2: CompanionOffer): Int {
        val o1Rank = o1.purchaseRank?.toIntOrNull() ?: -1
        val o2Rank = o2.purchaseRank?.toIntOrNull() ?: -1

        return compareValues(o1Rank, o2Rank)
    }
}
