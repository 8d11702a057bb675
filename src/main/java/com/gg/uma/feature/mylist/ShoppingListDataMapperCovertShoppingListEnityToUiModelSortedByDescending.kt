/*
 * Sorts MyListBaseUiModel items by addedDate descending, since b is compared before a, which moves
 * null dates to the end.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperCovertShoppingListEnityToUiModelSortedByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MyListBaseUiModel).addedDate, (a as MyListBaseUiModel).addedDate)
}
