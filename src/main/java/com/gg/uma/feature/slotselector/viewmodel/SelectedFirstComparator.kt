/*
 * Sorts subscriptions with selected true ahead of false, because negating true gives false, which
 * compares lower.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.model.SubscriptionsList

internal class SelectedFirstComparator : Comparator<SubscriptionsList> {
    override fun compare(first: SubscriptionsList, second: SubscriptionsList): Int {
        val firstKey: Comparable<*>? = first.selected?.not()
        val secondKey: Comparable<*>? = second.selected?.not()
        // A null selected flag sorts before both.
        return compareValues(firstKey, secondKey)
    }
}
