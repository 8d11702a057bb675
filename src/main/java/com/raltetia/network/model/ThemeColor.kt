package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A color for light mode and, optionally, one for dark mode.
 */
@Serializable
data class ThemeColor(
    val light: String? = null,
    val dark: String? = null,
)
