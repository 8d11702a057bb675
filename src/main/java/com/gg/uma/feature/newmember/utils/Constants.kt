/*
 * Holds named integer constants.
 */
package com.gg.uma.feature.newmember.utils

object Constants {
    const val PURCHASES = 0
    const val RECEIPTS = 1
    const val SCHEDULE_SAVE = 3
    const val WALLET = 4
    const val ORDER_EDIT = 5
    const val ORDER_DETAIL = 6
    const val ORDER_CLICK = 7
    const val HOUSEHOLD_MEMBERS = 8
    const val USER_PROFILE_COMPLETION_BAR = 9
    const val PROFILE_AND_PREF = 10
    /**
     * These reuse values 1 and 0 from above, so constants from the two groups cannot be told apart
     * by value alone.
     */
    const val PHARMACY_HEALTH = 1
    const val FRESH_PASS = 2
    const val PURCHASE_HISTORY = 0
}
