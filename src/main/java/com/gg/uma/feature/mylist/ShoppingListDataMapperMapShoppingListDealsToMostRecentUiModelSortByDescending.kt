/*
 * Sorts MyListBaseUiModel items by addedDate descending: b is compared against a, so newer entries
 * come first and nulls last.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperMapShoppingListDealsToMostRecentUiModelSortByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MyListBaseUiModel).addedDate, (a as MyListBaseUiModel).addedDate)
}
