/*
 * Turns talkback mode on or off in the fragment's previous/next layout manager after an
 * accessibility state change.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.isTalkbackEnabled

private class AccessibilityStateChangeTask(
    private val isEnabled: Boolean,
    private val fragment: ReplayFragmentV2
) {
    fun run() {
        if (isEnabled && fragment.requireContext().isTalkbackEnabled) {
            fragment.previousNextVideoLayoutManager.setTalkbackMode(true)
        } else if (!isEnabled && !fragment.requireContext().isTalkbackEnabled) {
            fragment.previousNextVideoLayoutManager.setTalkbackMode(false)
        }
    }
}
