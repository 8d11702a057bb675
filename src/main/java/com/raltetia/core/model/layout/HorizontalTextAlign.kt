/*
 * Horizontal alignment of text lines: start, end, center or justify.
 */
package com.raltetia.core.model.layout

enum class HorizontalTextAlign {
    Start,
    End,
    Center,
    Justify,
}
