package com.gg.uma.feature.deals.uimodel

/**
 *
 * This [CelebratoryConstant] is meant for maintaining celebratory constants.
 *
 */
object CelebratoryConstant {
    /**
     * Exact display strings, so any equality check against them is case-sensitive.
     */
    const val HAPPY_BIRTHDAY = "Happy Birthday"
    const val BIRTHDAY_TREAT = "Birthday Treat"
    const val HAPPY_WORKIVERSARY = "Happy Workiversary"
}
