/*
 * Orders pairs in ascending order of the time parsed from their first element, using the view
 * model's date format.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.gg.uma.util.DateConversionUtils

internal class DateSortComparator : Comparator<Pair<String, Any>> {
    override fun compare(first: Pair<String, Any>, second: Pair<String, Any>): Int {
        val dateTime1: Comparable<*>? = DateConversionUtils.parseDateWithFormat(SlotSelectorViewModel.dateFormat, first.first)?.time
        val dateTime2: Comparable<*>? = DateConversionUtils.parseDateWithFormat(SlotSelectorViewModel.dateFormat, second.first)?.time
        // A date that fails to parse gives null, which sorts before any parsed date.
        return compareValues(dateTime1, dateTime2)
    }
}
