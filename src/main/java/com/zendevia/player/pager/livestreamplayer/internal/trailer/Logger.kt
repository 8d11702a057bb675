package com.zendevia.player.pager.livestreamplayer.internal.trailer

import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger

/**
 * The log writer of a livestream's trailer page.
 */
internal fun createLivestreamLogger(): LivestreamLogger = LivestreamLogger("Trailer")
