/*
 * Comparator for sorting offers so that clippable ones come first.
 */
package com.gg.uma.feature.productdetail.adapter

import com.dornerel.mcommerce.android.model.OfferObject

// Orders clippable offers before non-clippable ones.
class OffersClippableComparator : Comparator<OfferObject> {
    override fun compare(first: OfferObject, second: OfferObject): Int {
        // Booleans compare false before true, so negating puts clippable first: clippable against
        // non-clippable gives false against true, which is -1.
        return compareValues(!first.isClippable, !second.isClippable)
    }

}
