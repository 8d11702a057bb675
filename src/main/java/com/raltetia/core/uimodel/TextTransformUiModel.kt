/*
 * Letter case changes for text: none, upper, lower or capitalized.
 */
package com.raltetia.core.uimodel

enum class TextTransformUiModel {
    None,
    UpperCase,
    Lowercase,
    Capitalize,
}
