/*
 * Case change applied to text: none, upper, lower or capitalized.
 */
package com.raltetia.core.model.layout

enum class TextTransform {
    None,
    Uppercase,
    Lowercase,
    Capitalize,
}
