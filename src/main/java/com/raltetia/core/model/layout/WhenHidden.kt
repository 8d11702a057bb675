package com.raltetia.core.model.layout

/**
 * How a When node hides its children while its predicates fail: Visually keeps their space,
 * Functionally removes them from the layout.
 */
enum class WhenHidden {
    Visually,
    Functionally,
}
