/*
 * Orders Modifiers by ascending sortId through compareValues, so equal ids compare as zero.
 */
package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.mcommerce.android.model.catalog.Modifiers

class MTOCakeProductDetailsViewModelModifiersComparator<T> : Comparator<Modifiers> {
    override fun compare(a: Modifiers, b: Modifiers): Int =
        compareValues(a.sortId, b.sortId)
}
