package com.zendevia.player.pager.livestreamplayer.internal.log

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the livestream player: entries are tagged "Livestream", followed by the given
 * sub tags (e.g. "Livestream:Replay:Poll").
 */
class LivestreamLogger(vararg subTags: String) : DefaultLogWriter {
    override val tag: String = (listOf("Livestream") + subTags).joinToString(":")
}
