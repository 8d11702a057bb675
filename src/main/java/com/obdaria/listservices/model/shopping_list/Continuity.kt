/*
 * Tracks progress toward a target value in stated units.
 */
package com.obdaria.listservices.model.shopping_list

data class Continuity(
    val progressValue: Double,
    val targetValue: Double,
    val units: String
) {
    /**
     * Progress as a percent of the target: 3.0 of 4.0 gives 75.0, and a zero target yields
     * infinity or NaN.
     */
    val progressPercentage: Double
        get() = ((progressValue * 100 / targetValue))

    fun isChallengeAchieved(): Boolean {
        return targetValue <= progressValue
    }
}
