/*
 * Keeps every poll the channel reports, from the first list and from later creations, in a map by
 * id. Highlight events are turned into poll events through that map. The two poll flows only fill
 * the map and emit nothing; they are merged with the highlights so one collection drives all
 * three. A vote goes to the channel, and the option is stored on the device only when that
 * succeeds; toInteraction reads it back to mark the selection.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data

import com.zendevia.channelconn.poll.LivestreamPoll
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import com.zendevia.channelconn.poll.LivestreamPollInteractResult
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.ConcurrentHashMap

/**
 * The polls of a live livestream: the polls the channel lists or creates are kept, and its
 * highlight events launch or reset them, with the option the viewer chose marked as selected.
 */
internal class PollEventsRepositoryLiveImpl(
    private val pollDataSource: LivestreamPollDataSource,
    private val dataStore: PollInteractedDataStore,
) : PollEventsRepository {

    /**
     * merge collects each source in its own coroutine. Two of them write this map and the third
     * reads it, hence the concurrent map.
     */
    private val polls = ConcurrentHashMap<String, LivestreamPoll>()

    override suspend fun observeEvents(): Flow<PollEvent> {
        // mapNotNull { null } drops every item after onEach has stored it. That leaves these flows
        // typed as PollEvent? with no output.
        val knownPolls: Flow<PollEvent?> = merge(
            pollDataSource.initialPollsFlow.onEach { list -> list.forEach { polls[it.id] = it } }.mapNotNull { null },
            pollDataSource.newPollFlow.onEach { polls[it.id] = it }.mapNotNull { null },
        )
        // A highlight for an id not yet in the map yields nothing. An unhighlight always resets to
        // no poll, and other event kinds are dropped.
        val highlights: Flow<PollEvent?> = pollDataSource.pollHighlightEventFlow.mapNotNull { event ->
            when (event) {
                is LivestreamPollHighlightEvent.SingleEvent.Highlighted ->
                    polls[event.pollEntity.id]?.let { PollEvent.Poll.Launched(it.toInteraction()) }
                is LivestreamPollHighlightEvent.SingleEvent.UnHighlighted -> PollEvent.Reset(null)
                is LivestreamPollHighlightEvent.ResetEvent -> PollEvent.Reset(
                    event.highlightedPollEntity?.let { polls[it.id] }?.let { PollEvent.Poll.Launched(it.toInteraction()) }
                )
                else -> null
            }
        }
        return merge(knownPolls, highlights).mapNotNull { it }
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult =
        when (val result = pollDataSource.pollInteract(id, selectedOption)) {
            LivestreamPollInteractResult.Success -> {
                dataStore.storeSelectedOption(id, selectedOption)
                SendPollInteractionResult.Success
            }
            is LivestreamPollInteractResult.Failure -> SendPollInteractionResult.Failed(result.toString())
        }

    private fun LivestreamPoll.toInteraction(): Interaction.Poll {
        // The selection is matched by option text, and total sums all tallies: tallies of 3, 5 and
        // 2 give 10.
        val selected = dataStore.getSelectedOption(id)
        return Interaction.Poll(
            id = id,
            prompt = prompt,
            options = options.map { Interaction.Poll.PollOption(it.text, it.text == selected, it.tally) },
            total = options.sumOf { it.tally },
        )
    }
}
