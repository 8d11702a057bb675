package com.zendevia.player.pager.livestreamplayer.internal.details.domain

import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult

/**
 * The details of a livestream, for the replay's widgets.
 */
internal interface LivestreamDetailsRepository {
    suspend fun getLivestreamDetail(livestreamId: String): LivestreamDetailResult
}
