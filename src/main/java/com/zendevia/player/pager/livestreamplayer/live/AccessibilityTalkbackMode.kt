/*
 * Applies a talkback-mode request to the previous/next layout manager only when the request
 * matches the context's isTalkbackEnabled flag.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.isTalkbackEnabled

internal fun LiveFragmentV2.updateTalkbackMode(talkbackMode: Boolean) {
    if (talkbackMode && requireContext().isTalkbackEnabled) {
        previousNextVideoLayoutManager?.setTalkbackMode(true)
    } else if (!talkbackMode && !requireContext().isTalkbackEnabled) {
        previousNextVideoLayoutManager?.setTalkbackMode(false)
    }
}
