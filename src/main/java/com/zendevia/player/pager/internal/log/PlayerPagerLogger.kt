package com.zendevia.player.pager.internal.log

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the player pager.
 */
internal class PlayerPagerLogger : DefaultLogWriter {
    override val tag: String = "PlayerPager"
}
