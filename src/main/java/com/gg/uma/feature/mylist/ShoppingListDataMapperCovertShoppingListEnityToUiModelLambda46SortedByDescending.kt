/*
 * Orders MyListBaseUiModel items newest addedDate first by passing b before a to compareValues, so
 * null dates sort last.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperCovertShoppingListEnityToUiModelLambda46SortedByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MyListBaseUiModel).addedDate, (a as MyListBaseUiModel).addedDate)
}
