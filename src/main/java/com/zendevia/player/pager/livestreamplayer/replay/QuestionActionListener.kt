/*
 * Callback with no arguments; invoking it performs no action.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object QuestionActionListener : (() -> Unit) {
    override fun invoke() {
    }
}
