/*
 * Orders ShoppingListEntity items ascending by slDescription, with null descriptions first; any
 * non-entity element throws ClassCastException.
 */
package com.gg.uma.feature.mylist

import com.obdaria.listservices.database.ShoppingListEntity

import java.util.Comparator

class ShoppingListDataMapperConvertAisleInfoToUiModelSortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as ShoppingListEntity).slDescription, (b as ShoppingListEntity).slDescription)
}
