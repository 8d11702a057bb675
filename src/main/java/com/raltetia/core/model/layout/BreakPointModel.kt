package com.raltetia.core.model.layout

/**
 * The screen classes a layout names breakpoints by.
 */
enum class BreakPointModel {
    Mobile,
    Portrait,
    Landscape,
    Desktop,
}
