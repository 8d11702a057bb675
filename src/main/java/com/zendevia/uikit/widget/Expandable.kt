package com.zendevia.uikit.widget

/**
 * An element that opens and closes, optionally animated.
 */
interface Expandable {
    fun expand(animate: Boolean)

    fun collapse(animate: Boolean)

    fun isExpanded(): Boolean
}
