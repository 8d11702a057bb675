/*
 * Declares one property exposing a Flow of String values.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain

import kotlinx.coroutines.flow.Flow

internal interface AnnouncementRepository {
    val announcementTextFlow: Flow<String>
}
