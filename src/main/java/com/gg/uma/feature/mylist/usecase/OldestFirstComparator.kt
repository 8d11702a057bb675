/*
 * Orders MyListBaseUiModel items oldest first by addedDate; null dates sort first, and other types
 * throw ClassCastException.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

class OldestFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {

        return compareValues(
            (a as MyListBaseUiModel).addedDate,
            (b as MyListBaseUiModel).addedDate
        )
    }
}
