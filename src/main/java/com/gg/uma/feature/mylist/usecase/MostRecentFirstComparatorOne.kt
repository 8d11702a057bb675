/*
 * Orders MyListBaseUiModel items newest first by addedDate; null dates sort last, and other types
 * throw ClassCastException.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

class MostRecentFirstComparatorOne<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as MyListBaseUiModel).addedDate,
            (a as MyListBaseUiModel).addedDate
        )
    }
}
