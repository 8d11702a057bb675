/*
 * A listener that ignores every String it receives, so invoking it does nothing.
 */
package com.zendevia.player.common.widget.poll.presentation

private object InitStringListener : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
