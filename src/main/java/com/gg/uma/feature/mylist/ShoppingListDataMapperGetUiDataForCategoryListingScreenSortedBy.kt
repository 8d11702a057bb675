/*
 * Orders CategoryUiModel items ascending by header via compareValues, with no lowercasing; other
 * element types throw ClassCastException.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.CategoryUiModel

import java.util.Comparator

class ShoppingListDataMapperGetUiDataForCategoryListingScreenSortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as CategoryUiModel).header, (b as CategoryUiModel).header)
}
