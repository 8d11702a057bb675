package com.zendevia.uikit.widget

/**
 * Opens or closes this expandable element, animated by default.
 */
fun Expandable.toggle(animate: Boolean = true) {
    // Goes through expand or collapse so each implementation applies its own state handling.
    if (isExpanded()) {
        collapse(animate)
    } else {
        expand(animate)
    }
}
