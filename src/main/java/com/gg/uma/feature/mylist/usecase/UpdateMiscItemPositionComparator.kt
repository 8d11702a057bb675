package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.MyListUiModel

/**
 * Sorts my list items by section title
 */
class UpdateMiscItemPositionComparator : Comparator< MyListUiModel> {
    /**
     * Titles sort in case-sensitive order. A null title, if one is possible, sorts first.
     */
    override fun compare(o1: MyListUiModel, o2: MyListUiModel) = compareValues(o1.sectionTitle, o2.sectionTitle)
}
