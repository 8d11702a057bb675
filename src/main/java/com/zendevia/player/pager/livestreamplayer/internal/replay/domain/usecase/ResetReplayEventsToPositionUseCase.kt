package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

/**
 * After a seek, resets the replay's state to the actions before the new position.
 */
internal class ResetReplayEventsToPositionUseCase(
    private val replayActionsRepository: LivestreamReplayActionsRepository,
) {
    operator fun invoke(positionMillis: Long) {
        replayActionsRepository.resetTo(positionMillis)
    }
}
