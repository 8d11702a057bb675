/*
 * Orders MyListUiModel items ascending by sectionTitle with compareValues and no lowercasing;
 * other element types throw ClassCastException.
 */
package com.gg.uma.feature.mylist

import java.util.Comparator

class ShoppingListDataMapperParseProductCatalogListToUiModelSortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MyListUiModel).sectionTitle, (b as MyListUiModel).sectionTitle)
}
