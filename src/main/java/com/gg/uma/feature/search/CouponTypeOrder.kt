/*
 * Compares two deals by the rank couponTypes gives each deal's type, so a missing or null type
 * ranks as 0.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.deals.uimodel.DealUiModel

internal class CouponTypeOrder(private val couponTypes: HashMap<String, Int>): Function2<DealUiModel, DealUiModel, Int> {
    override fun invoke(c1: DealUiModel, c2: DealUiModel): Int =
        (couponTypes[c1.type] ?: 0).compareTo(couponTypes[c2.type] ?: 0)
}
