/*
 * Orders MyListBaseUiModel items by lowercased title, so capitalization does not affect position;
 * items with null titles come first.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperMapShoppingListToMostRecentUiModelSortBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
