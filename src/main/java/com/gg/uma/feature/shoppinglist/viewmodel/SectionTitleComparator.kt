/*
 * Orders items by sectionTitle through compareValues. Each item must be a MyListUiModel, or the
 * cast throws ClassCastException.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.MyListUiModel

internal class SectionTitleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MyListUiModel).sectionTitle, (o2 as MyListUiModel).sectionTitle)
    }
}
