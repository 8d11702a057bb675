/*
 * Orders MyListBaseUiModel items from latest to earliest addedDate by swapping the arguments to
 * compareValues; null dates land last.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.MyListBaseUiModel

import java.util.Comparator

class ShoppingListDataMapperGetAisleUiModelListLambda69SortByDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MyListBaseUiModel).addedDate, (a as MyListBaseUiModel).addedDate)
}
