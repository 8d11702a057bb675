/*
 * Sorts models by sectionTitle in ascending order with null titles first; casting both arguments
 * to MyListUiModel throws for any other type.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import kotlin.comparisons.compareValues

class ShoppingListUseCaseSectionTitleComparatorOne<T> : Comparator<BaseUiModel> {
    override fun compare(a: BaseUiModel, b: BaseUiModel): Int = compareValues((a as MyListUiModel).sectionTitle, (b as MyListUiModel).sectionTitle)
}
