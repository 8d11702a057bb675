/*
 * Runs the replay's action load and message load side by side and combines their results into one
 * success flag.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the replay's actions and chat messages together; true when both were had.
 */
internal class LoadReplayCachesUseCase(
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val replayMessagesRepository: LivestreamReplayMessagesRepository,
) {
    suspend operator fun invoke(): Boolean = coroutineScope {
        // Both loads start before either is awaited, so they run concurrently; coroutineScope
        // waits for both, and a throw from one cancels the other and reaches the caller.
        val actions = async { replayActionsRepository.load() }
        val messages = async { replayMessagesRepository.load() }
        actions.await() and messages.await()
    }
}
