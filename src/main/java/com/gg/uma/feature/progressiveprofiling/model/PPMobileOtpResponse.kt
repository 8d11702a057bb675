/*
 * Carries a status string and its factor list, both defaulting to empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import kotlinx.serialization.Serializable

@Serializable
data class PPMobileOtpResponse(
    val factors: List<PPFactor> = emptyList(),
    val status: String = ""
)
