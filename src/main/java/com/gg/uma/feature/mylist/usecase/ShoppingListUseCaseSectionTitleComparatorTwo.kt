/*
 * Sorts MyListUiModel entries by sectionTitle in ascending order, with compareValues placing null
 * titles before any others.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.MyListUiModel
import kotlin.comparisons.compareValues

class ShoppingListUseCaseSectionTitleComparatorTwo<T> : Comparator<MyListUiModel> {
    override fun compare(a: MyListUiModel, b: MyListUiModel): Int = compareValues(a.sectionTitle, b.sectionTitle)
}
