/*
 * Sorts ListElement items newest first by swapping the arguments to compareValues.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.ListElement

class FilteredListDescendingComparator<T> : Comparator<T> {
    /**
     * compareValues orders null before non-null, so null dates sort last.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as ListElement).addedDate, (a as ListElement).addedDate)
}
