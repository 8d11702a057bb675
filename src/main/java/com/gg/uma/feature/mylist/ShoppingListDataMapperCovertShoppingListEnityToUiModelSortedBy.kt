/*
 * Orders map entries by key after lowercasing it, so case is ignored and null keys come first; a
 * non-String key throws.
 */
package com.gg.uma.feature.mylist

import java.util.Comparator

class ShoppingListDataMapperCovertShoppingListEnityToUiModelSortedBy<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(((a as Map.Entry<*, *>).key as String?)?.lowercase(), ((b as Map.Entry<*, *>).key as String?)?.lowercase())
}
