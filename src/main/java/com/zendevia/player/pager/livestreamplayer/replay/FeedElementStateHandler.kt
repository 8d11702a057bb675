/*
 * Forwards each feed element state to the fragment's previous/next layout manager, which checks
 * its arrows and player behaviour against it.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel

private class FeedElementStateHandler(private val fragment: ReplayFragmentV2) {
    fun handle(feedElementState: PlayerSharedViewModel.FeedElementState) {
        fragment.previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(feedElementState)
    }
}
