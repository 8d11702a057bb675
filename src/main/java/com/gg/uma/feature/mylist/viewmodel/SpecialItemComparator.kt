/*
 * Orders autocomplete items by the natural order of their item field through compareValues.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.AutoCompleteItem

class SpecialItemComparator<T> : Comparator<AutoCompleteItem> {
    override fun compare(o: AutoCompleteItem, o1: AutoCompleteItem): Int {
        return compareValues(o.item, o1.item)
    }
}
