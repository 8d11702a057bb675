/*
 * Carries sweepstake display data: days until drawing, header, subtext and prize count.
 */
package com.gg.uma.feature.episodicgames.model

data class SweepstakeInfo(
    val drawingDaysLeft: Int? = null,
    val header: String? = null,
    val subtext: String? = null,
    val totalSweepStakePrizes: Int? = null
) {
}
