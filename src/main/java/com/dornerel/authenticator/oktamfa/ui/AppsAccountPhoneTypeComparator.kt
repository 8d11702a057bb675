/*
 * Sorts accounts so that those with isPhoneType false come before those with it true.
 */
package com.dornerel.authenticator.oktamfa.ui

import com.dornerel.authenticator.sso.model.AppsAccount

class AppsAccountPhoneTypeComparator : Comparator<AppsAccount> {

    override fun compare(o1: AppsAccount, o2: AppsAccount): Int {
        return compareValues(o1.isPhoneType, o2.isPhoneType)
    }
}
