/*
 * Orders deals newest start date first, reading startDate as a number with missing or invalid
 * values as 0.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.deals.uimodel.DealUiModel

internal class StartDateDescendingComparator<T> : Comparator<DealUiModel> {
    override fun compare(a: DealUiModel, b: DealUiModel): Int {
        return compareValues(b.startDate?.toLongOrNull() ?: 0L, a.startDate?.toLongOrNull() ?: 0L)
    }
}
