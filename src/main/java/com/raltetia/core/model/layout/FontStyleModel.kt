/*
 * Slant of text: normal or italic.
 */
package com.raltetia.core.model.layout

enum class FontStyleModel {
    Normal,
    Italic,
}
