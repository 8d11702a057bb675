/*
 * Orders promo codes by ascending mobile order, placing a null mobile order before any value.
 */
package com.gg.uma.feature.deals.datamapper

import com.dornerel.mcommerce.android.model.PromoCode

import kotlin.comparisons.compareValues

class PromoDetailsMobileOrderComparator : Comparator<PromoCode> {
    override fun compare(o1: PromoCode, o2: PromoCode): Int {
        return compareValues(o1.mobileOrder, o2.mobileOrder)
    }
}
