package com.raltetia.core.model.layout

/**
 * Overrides the parent's alignment for one child of a Column.
 */
enum class VerticalAlignSelf {
    Top,
    Center,
    Bottom,
    Stretch,
}
