package com.zendevia.player.pager.livestreamplayer.internal.eventtracking

import com.zendevia.common.feed.Streamable

/**
 * Builds the payload of the tracking events of a livestream: which livestream, in which play.
 */
internal object LivestreamEventPayloadBuilder {

    fun build(streamable: Streamable, playId: String): Map<String, String> = mapOf(
        "livestream_id" to streamable.id,
        "play_id" to playId,
        "status" to streamable.status.name.lowercase(),
    )
}
