/*
 * Settings for a fade transition, holding its duration as an integer.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeTransitionSettings(
    val duration: Int,
)
