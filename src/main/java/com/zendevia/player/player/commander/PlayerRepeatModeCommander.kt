package com.zendevia.player.player.commander

import com.zendevia.player.common.RepeatMode

/**
 * Provides method for changing repeat mode
 */
interface PlayerRepeatModeCommander {
    /**
     * Modify repeat mode.
     *
     * @param repeatMode new [RepeatMode]
     */
    fun setRepeatMode(repeatMode: RepeatMode)
}
