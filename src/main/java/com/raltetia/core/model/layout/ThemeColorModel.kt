/*
 * Pairs optional color strings for light and dark themes, both defaulting to null.
 */
package com.raltetia.core.model.layout

data class ThemeColorModel(
    val light: String? = null,
    val dark: String? = null,
)
