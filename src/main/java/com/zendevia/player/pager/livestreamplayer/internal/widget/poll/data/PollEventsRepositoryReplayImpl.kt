/*
 * Turns recorded replay actions into poll events. observeEvents first loads the livestream's polls
 * from its details. It then maps each NewEvent to a launch or end of the matching poll, and each
 * ResetEvent to the launched state the earlier actions leave. Every poll handed out carries the
 * option stored on the device for it, and pollInteract writes to that store without any request.
 * If loading fails, the error is logged, and an action on a poll missing from the list becomes
 * Reset(null).
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

/**
 * The polls of a replay: the livestream's polls come with its details, and the recorded actions
 * launch and end them as the video passes them. The poll is over in a replay, so a vote is kept on
 * the device and the results show.
 */
internal class PollEventsRepositoryReplayImpl(
    private val feedElementId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val pollInteractedDataStore: PollInteractedDataStore,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger,
) : PollEventsRepository {

    /**
     * Set only by loadPolls and read by toPollEvent and pollInteract, so a vote made before a
     * successful load fails.
     */
    private var polls: List<Interaction.Poll> = emptyList()

    override suspend fun observeEvents(): Flow<PollEvent> {
        loadPolls()
        return replayActionsRepository.actionsFlow.mapNotNull { event ->
            when (event) {
                is ReplayEvent.NewEvent -> toPollEvent(event.data)
                is ReplayEvent.ResetEvent -> {
                    // For [launch p1, end p1] the last mapped event is Ended, so the reset carries
                    // null. For [launch p1] it carries Launched(p1) with its stored selection.
                    val launched = event.previousData.mapNotNull { toPollEvent(it) }.lastOrNull() as? PollEvent.Poll.Launched
                    PollEvent.Reset(launched)
                }
            }
        }
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult {
        // Fails for an id not in the loaded list. Otherwise the option is stored, and later events
        // for that poll show it selected.
        if (polls.none { it.id == id }) return SendPollInteractionResult.Failed("Poll not found")
        pollInteractedDataStore.storeSelectedOption(id, selectedOption)
        return SendPollInteractionResult.Success
    }

    private fun toPollEvent(action: LivestreamReplayAction): PollEvent? {
        val entity = when (action) {
            is LivestreamReplayAction.HighlightEntity -> action.entity
            is LivestreamReplayAction.UnhighlightEntity -> action.entity
            else -> null
        } as? LivestreamEntity.PollEntity ?: return null
        // Unknown poll ids clear the poll view instead of being skipped.
        val poll = polls.firstOrNull { it.id == entity.id }?.withStoredSelection() ?: return PollEvent.Reset(null)
        return if (action is LivestreamReplayAction.HighlightEntity) {
            PollEvent.Poll.Launched(poll)
        } else {
            PollEvent.Poll.Ended(poll)
        }
    }

    private fun Interaction.Poll.withStoredSelection(): Interaction.Poll {
        // With nothing stored, the poll keeps the isSelected values it came with. Otherwise
        // exactly the options whose text equals the stored option are marked.
        val selected = pollInteractedDataStore.getSelectedOption(id) ?: return this
        return copy(options = options.map { it.copy(isSelected = it.text == selected) })
    }

    private suspend fun loadPolls() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. A Success keeps only the poll interactions from the
            // details.
            when (val result = livestreamDetailsRepository.getLivestreamDetail(feedElementId)) {
                is LivestreamDetailResult.Failed -> logger.e(
                    message = "Error fetching livestream detail",
                    throwable = result.throwable,
                )

                is LivestreamDetailResult.Success ->
                    polls = result.livestreamDetail.interactions.filterIsInstance<Interaction.Poll>()
            }
        }
    }
}
