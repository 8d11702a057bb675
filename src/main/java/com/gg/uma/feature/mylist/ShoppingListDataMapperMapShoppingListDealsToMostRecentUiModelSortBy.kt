/*
 * Orders MyListBaseUiModel items by title after lowercasing both sides, making "bread" precede
 * "Cheese"; null titles sort before every non-null one.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperMapShoppingListDealsToMostRecentUiModelSortBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
