/*
 * Sorts MyListBaseUiModel items alphabetically by lowercased title, so "Milk" and "milk" compare
 * equal; null titles go first.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperGetUiModelFromShoppingListEntitySortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListBaseUiModel).title?.lowercase(), (b as MyListBaseUiModel).title?.lowercase())
}
