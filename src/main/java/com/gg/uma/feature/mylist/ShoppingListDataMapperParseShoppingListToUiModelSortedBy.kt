/*
 * Sorts MyListUiModel items ascending by sectionTitle through compareValues, without lowercasing;
 * non-MyListUiModel elements throw ClassCastException.
 */
package com.gg.uma.feature.mylist

import java.util.Comparator

class ShoppingListDataMapperParseShoppingListToUiModelSortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListUiModel).sectionTitle, (b as MyListUiModel).sectionTitle)
}
