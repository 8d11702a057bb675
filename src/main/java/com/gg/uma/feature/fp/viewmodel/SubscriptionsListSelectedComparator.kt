package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.model.SubscriptionsList

/**
 * Comparator for ordering [com.dornerel.mcommerce.android.model.SubscriptionsList] entries so
 * that selected entries rank before unselected ones.
 */
class SubscriptionsListSelectedComparator<T> : Comparator<SubscriptionsList> {
    override fun compare(a: SubscriptionsList, b: SubscriptionsList): Int {
        // Negating makes selected entries (false) sort before unselected ones (true); a null
        // selected stays null and sorts first.
        val aSelected: Boolean? = a.selected?.not()
        val bSelected: Boolean? = b.selected?.not()
        return compareValues(aSelected, bSelected)
    }
}
