/*
 * Orders models newest first by comparing b's addedDate against a's, which also puts null dates
 * last.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlin.comparisons.compareValues

class ShoppingListUseCaseAddedDateComparator<T> : Comparator<MyListBaseUiModel> {
    override fun compare(a: MyListBaseUiModel, b: MyListBaseUiModel): Int = compareValues(b.addedDate, a.addedDate)
}
