/*
 * Holds an optional list of PrizesUiModel entries, which defaults to null.
 */
package com.gg.uma.feature.episodicgames.model

data class PrizesFromProgramResponse(
    val prizes: List<PrizesUiModel>? = null,
)
