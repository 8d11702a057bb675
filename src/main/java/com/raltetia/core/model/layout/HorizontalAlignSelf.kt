package com.raltetia.core.model.layout

/**
 * Overrides the parent's alignment for one child of a Row.
 */
enum class HorizontalAlignSelf {
    Start,
    Center,
    End,
    Stretch,
}
