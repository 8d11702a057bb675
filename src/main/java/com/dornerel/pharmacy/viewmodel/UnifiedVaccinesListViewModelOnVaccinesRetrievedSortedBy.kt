/*
 * Orders VaccineModel items in ascending order of sortIndex, for any sorting call that takes a
 * Comparator.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.VaccineModel
import java.util.Comparator
import kotlin.comparisons.compareValues

class UnifiedVaccinesListViewModelOnVaccinesRetrievedSortedBy<T> : Comparator<VaccineModel> {

    /**
     * For example, sortIndex 2 against 5 gives a negative result, so a comes first, and equal
     * indexes give 0.
     */
    override fun compare(a: VaccineModel, b: VaccineModel): Int =
        compareValues(a.sortIndex, b.sortIndex)
}
