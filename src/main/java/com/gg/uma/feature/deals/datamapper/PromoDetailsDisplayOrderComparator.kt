/*
 * Orders promo codes by the given comparator first. Only when that comparator reports a tie are
 * they ordered by ascending display order, with null display orders first.
 */
package com.gg.uma.feature.deals.datamapper

import com.dornerel.mcommerce.android.model.PromoCode

import kotlin.comparisons.compareValues

class PromoDetailsDisplayOrderComparator(private val thenByComparator: Comparator<PromoCode>) :
    Comparator<PromoCode> {
    override fun compare(o1: PromoCode, o2: PromoCode): Int {
        val result = thenByComparator.compare(o1, o2)
        return if (result == 0) {
            compareValues(o1.displayOrder, o2.displayOrder)
        } else {
            result
        }
    }
}
