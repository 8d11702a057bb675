package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Comparator that sorts offers by their clippable value, placing clippable offers first.
 */
class ProductDetailsViewModelSortAndLimitOfferListComparator<T> : Comparator<OfferObject> {
    override fun compare(o1: OfferObject, o2: OfferObject): Int {
        // Negation turns clippable offers into false, and false sorts before true, so they come
        // first.
        return compareValues(!o1.isClippable(), !o2.isClippable())
    }
}
