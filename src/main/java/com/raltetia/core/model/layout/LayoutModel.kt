package com.raltetia.core.model.layout

/**
 * Every node of a placement layout. Sealed, so a when over it (as toUiModel does) must name every
 * node type. Each node carries its breakpoints and its order among its siblings.
 */
sealed class LayoutModel {
    abstract val breakpoints: Map<BreakPointModel, Int>?
    abstract val order: Int
}
