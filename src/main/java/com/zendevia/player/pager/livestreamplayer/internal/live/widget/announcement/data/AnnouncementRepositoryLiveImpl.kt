/*
 * Gives the live announcement text straight from the channel's announcement data source.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.announcement.data

import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import kotlinx.coroutines.flow.Flow

/**
 * During the live stream the announcement follows the channel.
 */
internal class AnnouncementRepositoryLiveImpl(
    livestreamAnnouncementDataSource: LivestreamAnnouncementDataSource,
) : AnnouncementRepository {
    /**
     * The flow is handed over as is: no filtering, deduplication or default text is added here.
     */
    override val announcementTextFlow: Flow<String> = livestreamAnnouncementDataSource.announcementFlow
}
