/*
 * A listener that ignores every Boolean it receives, so invoking it does nothing.
 */
package com.zendevia.player.common.widget.poll.presentation

private object InitSecondBooleanListener : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
