/*
 * Sorts by title ignoring case by comparing lowercase copies, with nulls first; arguments that are
 * not MyListBaseUiModel throw ClassCastException.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlin.comparisons.compareValues

class ShoppingListUseCaseTitleComparator<T> : Comparator<BaseUiModel> {
    override fun compare(a: BaseUiModel, b: BaseUiModel): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
