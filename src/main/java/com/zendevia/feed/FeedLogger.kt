package com.zendevia.feed

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the feed: entries are tagged "Feed", followed by the given sub tags
 * (e.g. "Feed:WebSocket").
 */
class FeedLogger(vararg subTags: String) : DefaultLogWriter {
    override val tag: String = (listOf("Feed") + subTags).joinToString(":")
}
