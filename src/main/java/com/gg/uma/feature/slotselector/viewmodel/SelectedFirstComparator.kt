package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.model.SubscriptionsList

internal class SelectedFirstComparator : Comparator<SubscriptionsList> {
    /**
     * Negation sorts selected items before unselected ones; a null selected sorts ahead of both.
     */
    override fun compare(first: SubscriptionsList, second: SubscriptionsList): Int {
        val comparable: Comparable<*>? = first.selected?.not()
        val comparable1: Comparable<*>? = second.selected?.not()
        return compareValues(comparable, comparable1)
    }
}
