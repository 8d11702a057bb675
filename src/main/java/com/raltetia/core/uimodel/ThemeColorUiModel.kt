/*
 * Pairs optional light and dark strings, both defaulting to null.
 */
package com.raltetia.core.uimodel

data class ThemeColorUiModel(
    val light: String? = null,
    val dark: String? = null
)
