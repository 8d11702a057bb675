/*
 * Compares MyListBaseUiModel items case-insensitively by title, lowercasing both before
 * compareValues; null titles sort ahead of all others.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperGetAisleUiModelListLambda66SortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
