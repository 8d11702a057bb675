/*
 * Sorts offers by purchaseRank parsed as an integer; null or unparsable ranks become -1 and come
 * first.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.room.companion_offer.CompanionOffer

class J4UOfferRankComparator : Comparator<CompanionOffer> {
    override fun compare(
        a: CompanionOffer,
        b: CompanionOffer
    ) = compareValues(a.purchaseRank?.toIntOrNull() ?: -1, b.purchaseRank?.toIntOrNull() ?: -1)
}
