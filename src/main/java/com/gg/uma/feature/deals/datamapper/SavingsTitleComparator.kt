/*
 * Orders savings items by title without regard to case. Titles are lowercased with the US locale,
 * so the result does not change with the device locale, and null titles sort first.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData

import java.util.Locale

import kotlin.comparisons.compareValues

class SavingsTitleComparator : Comparator<SavingsItemUiData> {
    override fun compare(o1: SavingsItemUiData, o2: SavingsItemUiData): Int {
        return compareValues(
            o1.title?.lowercase(Locale.US),
            o2.title?.lowercase(Locale.US)
        )
    }

}
