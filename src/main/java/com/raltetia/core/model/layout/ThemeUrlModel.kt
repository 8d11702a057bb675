/*
 * Holds a required light-theme string and a nullable dark-theme string, neither with a default.
 */
package com.raltetia.core.model.layout

data class ThemeUrlModel(
    val light: String,
    val dark: String?
)
