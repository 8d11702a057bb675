/*
 * Orders deals by their isClipped flag using compareValues, so unclipped (false) deals sort ahead
 * of clipped (true) ones.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.uimodel.DealUiModel
import kotlin.comparisons.compareValues

class ClippedDealsComparator : Comparator<DealUiModel> {
    override fun compare(o1: DealUiModel, o2: DealUiModel): Int {
        return compareValues(o1.isClipped, o2.isClipped)
    }
}
