package com.zendevia.player.common

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the player, tagged "Player".
 */
class PlayerLogger : DefaultLogWriter {
    override val tag: String = "Player"
}
