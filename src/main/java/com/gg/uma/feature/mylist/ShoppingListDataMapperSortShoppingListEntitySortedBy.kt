/*
 * Orders ShoppingListEntity items ascending by category through compareValues; elements of any
 * other type throw ClassCastException.
 */
package com.gg.uma.feature.mylist

import com.obdaria.listservices.database.ShoppingListEntity

import java.util.Comparator

class ShoppingListDataMapperSortShoppingListEntitySortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as ShoppingListEntity).category, (b as ShoppingListEntity).category)
}
