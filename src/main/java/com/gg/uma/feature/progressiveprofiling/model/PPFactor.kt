/*
 * Holds one kotlinx-serialized factor entry; any field absent from the input falls back to its
 * empty default.
 */
package com.gg.uma.feature.progressiveprofiling.model

import kotlinx.serialization.Serializable

@Serializable
data class PPFactor(
    val factorType: String = "",
    val id: String = "",
    val profile: PProfile = PProfile(),
    val provider: String = "",
    val vendorName: String = ""
)
