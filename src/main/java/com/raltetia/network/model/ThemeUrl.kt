package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * An image url for light mode and, optionally, one for dark mode.
 */
@Serializable
data class ThemeUrl(
    val light: String,
    val dark: String? = null,
)
