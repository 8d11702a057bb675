/*
 * Orders store-aisle models by section title in case-sensitive string order, with compareValues
 * placing null titles first.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.MyListUiModel

import kotlin.comparisons.compareValues

class StoreAisleSectionTitleComparator : Comparator<MyListUiModel> {
    override fun compare(o1: MyListUiModel, o2: MyListUiModel): Int =
        compareValues(o1.sectionTitle, o2.sectionTitle)
}
