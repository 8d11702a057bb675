package com.gg.uma.feature.zones.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders offers by numeric purchase rank; a missing or non-numeric rank counts as -1.
 */
class PurchaseRankComparator<T> : Comparator<CompanionOffer> {
    override fun compare(o1: CompanionOffer, o2: CompanionOffer): Int {
        // Null or non-numeric ranks become -1, tying with each other and sorting before rank 0.
        val rank1 = o1.purchaseRank?.toIntOrNull() ?: -1
        val rank2 = o2.purchaseRank?.toIntOrNull() ?: -1
        return compareValues(rank1, rank2)
    }
}
