/*
 * Sorts by ascending indexOnRoute; a non-ProductContent item makes the cast throw.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.content.ProductContent

class ProductContentIndexComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as ProductContent).indexOnRoute, (b as ProductContent).indexOnRoute)
}
