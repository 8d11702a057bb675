/*
 * Integer IDs for menu entries, numbered 0 through 13 with no gaps. length() returns a hard-coded
 * 14, which equals the entry count, so adding an entry means updating it.
 */
package com.dornerel.mcommerce.android.ui

import kotlin.jvm.JvmStatic

object Menus {
    const val SIGN_IN = 0
    const val TRANSFER_REFILL = 1
    const val VACCINE_SCHEDULER = 2
    const val PHARMACY_BETA_EXP = 3
    const val MY_ORDERS = 4
    const val MY_ACCOUNT = 5
    const val FRESHPASS = 6
    const val DEVELOPER_SETTINGS = 7
    const val HELP = 8
    const val FEEDBACK = 9
    const val CONTACT_US = 10
    const val TERMS = 11
    const val THIRDPARTY = 12
    const val RECALLS = 13

    @JvmStatic
    fun length(): Int = 14
}
