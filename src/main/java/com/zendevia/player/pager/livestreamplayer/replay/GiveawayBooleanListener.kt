/*
 * Callback taking a boolean flag; invoking it performs no action.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object GiveawayBooleanListener : ((Boolean) -> Unit) {
    override fun invoke(isEnabled: Boolean) {
    }
}
