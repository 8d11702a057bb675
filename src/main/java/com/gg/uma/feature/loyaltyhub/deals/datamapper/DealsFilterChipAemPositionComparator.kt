/*
 * Orders deals filter chips by aemPosition so a list of chips can be sorted into that order.
 */
package com.gg.uma.feature.loyaltyhub.deals.datamapper

import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel
import java.util.Comparator

class DealsFilterChipAemPositionComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        // compareValues sorts a null chip or a null aemPosition before any number; an argument
        // that is not a chip fails the cast.
        return compareValues(
            (a as DealsFilterChipUiModel?)?.aemPosition,
            (b as DealsFilterChipUiModel?)?.aemPosition
        )
    }
}
