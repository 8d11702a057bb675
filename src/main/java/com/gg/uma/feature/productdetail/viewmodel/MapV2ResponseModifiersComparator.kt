/*
 * Orders Modifiers by ascending sortId through compareValues, for sorting modifier lists.
 */
package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.mcommerce.android.model.catalog.Modifiers

class MapV2ResponseModifiersComparator<T> : Comparator<Modifiers> {
    override fun compare(o1: Modifiers, o2: Modifiers): Int {
        return compareValues(o1.sortId, o2.sortId)
    }
}
