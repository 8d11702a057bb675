/*
 * The outcome of a detail lookup: either the details, or a failure whose cause may be null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.domain.model

internal sealed interface LivestreamDetailResult {
    data class Success(val livestreamDetail: LivestreamDetail) : LivestreamDetailResult

    data class Failed(val throwable: Throwable?) : LivestreamDetailResult
}
