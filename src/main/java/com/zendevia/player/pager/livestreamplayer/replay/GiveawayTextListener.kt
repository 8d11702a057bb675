/*
 * Callback taking a text value; invoking it performs no action at all.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object GiveawayTextListener : ((String) -> Unit) {
    override fun invoke(text: String) {
    }
}
