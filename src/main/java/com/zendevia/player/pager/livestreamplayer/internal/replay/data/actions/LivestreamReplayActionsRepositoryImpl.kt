package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The recorded actions of a replay, played out as the video's position moves: each action the
 * position passes is sent once, and a jump back resets to the actions before the new position.
 */
internal class LivestreamReplayActionsRepositoryImpl(
    private val feedElementId: String,
    private val api: LivestreamReplayActionsApi,
) : LivestreamReplayActionsRepository {

    private var actions: List<TimedReplayAction> = emptyList()
    /** -1 before playback starts, so actions at the very start are sent too. */
    private var lastPositionMillis = -1L

    private val events = MutableSharedFlow<ReplayEvent<LivestreamReplayAction>>(replay = 1, extraBufferCapacity = BUFFER)

    override val actionsFlow: Flow<ReplayEvent<LivestreamReplayAction>> = events.asSharedFlow()

    override suspend fun load(): Boolean {
        val loaded = api.getActions(feedElementId) ?: return false
        actions = loaded
        return true
    }

    override fun proceedTo(positionMillis: Long) {
        if (positionMillis < lastPositionMillis) {
            resetTo(positionMillis)
            return
        }
        actions.filter { it.millis() > lastPositionMillis && it.millis() <= positionMillis }
            .forEach { events.tryEmit(ReplayEvent.NewEvent(it.action)) }
        lastPositionMillis = positionMillis
    }

    override fun resetTo(positionMillis: Long) {
        events.tryEmit(ReplayEvent.ResetEvent(actions.filter { it.millis() <= positionMillis }.map { it.action }))
        lastPositionMillis = positionMillis
    }

    private fun TimedReplayAction.millis(): Long = (timeSeconds * MILLIS_IN_SECOND).toLong()

    private companion object {
        const val BUFFER = 64
        const val MILLIS_IN_SECOND = 1000
    }
}
