/*
 * Holds two boolean flags, photo and text, as a data class.
 */
package com.gg.uma.feature.customcake.model

data class Editor(
    val photo: Boolean,
    val text: Boolean
)
