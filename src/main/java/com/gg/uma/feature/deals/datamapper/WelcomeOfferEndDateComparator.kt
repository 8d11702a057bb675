/*
 * Orders companion offers by end date, latest first, because b is compared to a; null end dates go
 * last.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer

import kotlin.comparisons.compareValues

class WelcomeOfferEndDateComparator() : Comparator<CompanionOffer> {
    override fun compare(a: CompanionOffer, b: CompanionOffer): Int {
        return compareValues(b.endDate, a.endDate)
    }
}
