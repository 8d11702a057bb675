/*
 * Serves the poll of one video from the feed element repository and records the viewer's votes.
 * observeEvents emits a single event: the video's first poll with the stored vote merged in, or a
 * reset to no poll. pollInteract checks that the poll belongs to the video, submits the vote
 * through the service on the IO dispatcher, and stores the choice locally when the server accepts
 * it or reports it already answered.
 */
package com.zendevia.player.common.widget.poll.data

import com.zendevia.common.Interaction
import com.zendevia.common.feed.Video
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.data.service.PollInteractionService
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The poll of a video: the first poll among the video's interactions is launched while the video
 * plays, with the option the viewer chose before marked as selected.
 */
internal class PollEventsRepositoryVideoImpl(
    private val videoId: String,
    private val feedElementRepository: BasicFeedElementRepository,
    private val pollInteractionService: PollInteractionService,
    private val dataStore: PollInteractedDataStore,
    private val logger: PlayerLogger,
) : PollEventsRepository {

    private fun polls(): List<Interaction.Poll> {
        // An element that is missing or is not a Video yields no polls.
        val video = feedElementRepository.getFeedElementById(videoId) as? Video ?: return emptyList()
        return video.interactions.filterIsInstance<Interaction.Poll>()
    }

    private fun Interaction.Poll.withStoredSelection(): Interaction.Poll {
        val selected = dataStore.getSelectedOption(id) ?: return this
        // An option counts as selected if it already was or its text equals the stored vote;
        // matching is by text, so options sharing that text would all be marked.
        return copy(options = options.map { it.copy(isSelected = it.isSelected || it.text == selected) })
    }

    override suspend fun observeEvents(): Flow<PollEvent> {
        val poll = polls().firstOrNull()
        return flowOf(
            if (poll != null) PollEvent.Poll.Launched(poll.withStoredSelection()) else PollEvent.Reset(null)
        )
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult {
        return withContext(Dispatchers.IO) {
            // A poll id not among the video's current interactions fails without any request.
            if (polls().none { it.id == id }) {
                logger.e("$videoId - Poll $id not found")
                return@withContext SendPollInteractionResult.Failed("Poll not found")
            }
            val result = pollInteractionService.submitInteraction(id, selectedOption)
            // AlreadyAnswered is stored too, so the next launch of this poll carries a selected
            // option and opens in its tally.
            if (result is SendPollInteractionResult.Success || result is SendPollInteractionResult.AlreadyAnswered) {
                dataStore.storeSelectedOption(id, selectedOption)
            }
            result
        }
    }
}
