/*
 * Sorts MyListBaseUiModel items by lowercased title, so "apple" precedes "Banana"; null titles
 * come before any text.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperGetAisleUiModelListLambda66Lambda65SortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
