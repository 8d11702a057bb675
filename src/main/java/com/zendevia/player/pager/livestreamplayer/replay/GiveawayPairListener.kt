/*
 * Callback taking two boolean flags; invoking it performs no action.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object GiveawayPairListener : ((Boolean, Boolean) -> Unit) {
    override fun invoke(isEnabled: Boolean, showCongratulations: Boolean) {
    }
}
