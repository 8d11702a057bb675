/*
 * Moves both replay repositories to the same playback position in one call, so actions and chat
 * keep pace with the video.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository

/**
 * Plays the replay's actions and chat messages out up to the video's position.
 */
internal class ProceedReplayEventsPositionUseCase(
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val replayMessagesRepository: LivestreamReplayMessagesRepository,
) {
    operator fun invoke(positionMillis: Long) {
        // Actions are advanced first, then messages, with the same position; neither call
        // suspends.
        replayActionsRepository.proceedTo(positionMillis)
        replayMessagesRepository.proceedTo(positionMillis)
    }
}
