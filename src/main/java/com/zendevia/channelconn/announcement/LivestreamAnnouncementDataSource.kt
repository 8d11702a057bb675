package com.zendevia.channelconn.announcement

import kotlinx.coroutines.flow.Flow

/**
 * The host's announcement of a livestream, each time it is set or changed.
 */
interface LivestreamAnnouncementDataSource {
    val announcementFlow: Flow<String>
}
