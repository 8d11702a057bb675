/*
 * Sorts on the negated selected flag: null selected comes first, then selected subscriptions, then
 * unselected ones, following compareValues.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.dornerel.mcommerce.android.model.SubscriptionsList

class MemberViewModelV2SortBySelected<T> : Comparator<SubscriptionsList> {

    override fun compare(first: SubscriptionsList, second: SubscriptionsList): Int {
        val aAvailable =  first.selected?.not()
        val bAvailable =  second.selected?.not()
        return compareValues(aAvailable, bAvailable)
    }
}
