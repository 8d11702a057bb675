/*
 * Shared UI and preference values plus short coupon codes; COUPON_WEEKLY_SPECIAL alone is
 * uppercase.
 */
package com.gg.uma.constants

object AppConstants {

    const val CLICK_REACTION_ALPHA = 0.5f
    const val DEFAULT_PREF_INT_VALUE = -1
    const val COUPON_PD = "pd"
    const val COUPON_CC = "cc"
    const val COUPON_COMPANION = "companion"
    const val COUPON_WEEKLY_SPECIAL = "WS"
}
