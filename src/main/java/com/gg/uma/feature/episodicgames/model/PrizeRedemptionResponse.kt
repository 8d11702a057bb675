/*
 * Holds an optional Status string and supports Java serialization.
 */
package com.gg.uma.feature.episodicgames.model

import java.io.Serializable

data class PrizeRedemptionResponse(
    val Status: String? = null
) : Serializable
