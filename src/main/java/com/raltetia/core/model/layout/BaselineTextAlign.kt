/*
 * Vertical placement of text: on the baseline, superscript or subscript.
 */
package com.raltetia.core.model.layout

enum class BaselineTextAlign {
    Baseline,
    Super,
    Sub,
}
