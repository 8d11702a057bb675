/*
 * Line drawn on text: none, underline or strike-through.
 */
package com.raltetia.core.model.layout

enum class TextDecorationModel {
    None,
    Underline,
    StrikeThrough,
}
