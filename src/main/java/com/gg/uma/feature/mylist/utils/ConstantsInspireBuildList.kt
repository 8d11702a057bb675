/*
 * Fixed integer indices 0 to 2 for the deals, weekly ads and meal plans options.
 */
package com.gg.uma.feature.mylist.utils

object ConstantsInspireBuildList {

    const val DEALS = 0
    const val WEEKLY_ADS = 1
    const val MEAL_PLANS = 2
}
