/*
 * Orders MyListBaseUiModel items newest first by addedDate, because compareValues receives b's
 * date before a's; null dates end up last.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperMapShoppingListToMostRecentUiModelSortByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MyListBaseUiModel).addedDate, (a as MyListBaseUiModel).addedDate)
}
