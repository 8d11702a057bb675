/*
 * Per-program tallies; each field defaults to null, so missing counts stay null, not zero.
 */
package com.gg.uma.feature.episodicgames.model

data class ProgramPoints(
    val programCode: String? = null,
    val totalGamePoints: Int? = null,
    val sweepstakesEntries: Int? = null,
    val gameplaysUsed: Int? = null,
    val totalPrizesWon: Int? = null,
)
