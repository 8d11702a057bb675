/*
 * Wraps a nullable list of ProgramPoints that is null by default.
 */
package com.gg.uma.feature.episodicgames.model

data class ProgramPointsResponse (
    val programPoints: List<ProgramPoints>? = null,
)
