/*
 * Orders MyListUiModel items ascending by aisleSortKey using compareValues; any other element type
 * throws ClassCastException.
 */
package com.gg.uma.feature.mylist

import java.util.Comparator

class ShoppingListDataMapperGetAisleUiModelListSortBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListUiModel).aisleSortKey, (b as MyListUiModel).aisleSortKey)
}
