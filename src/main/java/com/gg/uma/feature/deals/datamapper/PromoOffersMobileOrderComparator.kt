/*
 * Orders partner promo codes by ascending mobile order, placing a null mobile order before any
 * value.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.deals.uimodel.PartnerPromoCode

import kotlin.comparisons.compareValues

class PromoOffersMobileOrderComparator : Comparator<PartnerPromoCode> {
    override fun compare(o1: PartnerPromoCode, o2: PartnerPromoCode): Int {
        return compareValues(o1.mobileOrder, o2.mobileOrder)
    }
}
