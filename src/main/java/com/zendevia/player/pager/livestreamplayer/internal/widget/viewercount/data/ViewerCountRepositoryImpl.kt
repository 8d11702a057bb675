/*
 * Adapts a LivestreamViewerCountDataSource to ViewerCountRepository. The enabled flag is passed
 * through unchanged, and the nullable event stream is reduced to plain counts.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.data

import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ViewerCountRepositoryImpl(
    livestreamViewerCountDataSource: LivestreamViewerCountDataSource
) : ViewerCountRepository {

    override val viewerCountEnabledFlow: Flow<Boolean> =
        livestreamViewerCountDataSource.viewerCountEnabledFlow
    /**
     * Null events are dropped before mapping, so events null, 12, null, 15 come out as 12 then 15.
     */
    override val viewerCountFlow: Flow<Int> = livestreamViewerCountDataSource.viewerCountEventFlow.filterNotNull().map { it.viewerCount }
}
