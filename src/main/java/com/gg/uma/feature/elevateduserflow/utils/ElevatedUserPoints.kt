/*
 * Holds fixed point amounts, two as text and two as integers.
 */
package com.gg.uma.feature.elevateduserflow.utils

object ElevatedUserPoints {
    const val POINTS_100 = "100"
    const val POINTS_200 = "200"
    const val POINTS_18 = 18
    const val POINTS_HUNDRED = 100
}
