/*
 * Exposes a replay's announcement text as a flow that holds the single value read from the given
 * streamable when the repository is built.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.widget.announcement.data

import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Streamable
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class AnnouncementRepositoryReplayImpl(streamable: Streamable) : AnnouncementRepository {

    /**
     * The when has no else branch, so it must stay exhaustive over the streamable kinds. Nothing
     * shown here updates the state flow afterwards.
     */
    override val announcementTextFlow: Flow<String> = MutableStateFlow(
        when (streamable) {
            is Livestream -> streamable.announcement
            is ShowroomLivestream -> streamable.announcement
        },
    )
}
