package com.zendevia.player.pager.internal.log

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the player pager's element repository.
 */
internal class PlayerFeedElementRepositoryLogger : DefaultLogWriter {
    override val tag: String = "PlayerFeedElementRepository"
}
