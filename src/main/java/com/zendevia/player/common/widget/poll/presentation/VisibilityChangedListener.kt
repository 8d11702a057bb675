/*
 * A listener that ignores every Boolean it receives, so invoking it does nothing.
 */
package com.zendevia.player.common.widget.poll.presentation

internal object VisibilityChangedListener : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
