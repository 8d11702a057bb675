/*
 * Orders partner promo codes by the given comparator and falls back to ascending display order
 * only on a tie. For example, wrapping the mobile-order comparator sorts by mobile order, then
 * display order.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.deals.uimodel.PartnerPromoCode

import kotlin.comparisons.compareValues

class PromoOffersDisplayOrderComparator(private val thenByComparator: Comparator<PartnerPromoCode>) :
    Comparator<PartnerPromoCode> {
    override fun compare(o1: PartnerPromoCode, o2: PartnerPromoCode): Int {
        val result = thenByComparator.compare(o1, o2)
        return if (result == 0) {
            compareValues(o1.displayOrder, o2.displayOrder)
        } else {
            result
        }
    }
}
