/*
 * Maps entity updates onto poll highlight events, keeping only poll entities. Highlighting or
 * unhighlighting a poll emits the matching single event, and every other update emits a reset.
 * Unlike the message collectors, each update produces exactly one downstream emission.
 */
package com.zendevia.channelconn.internal.poll

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.internal.entity.EntityCleared
import com.zendevia.channelconn.internal.entity.EntityHighlighted
import com.zendevia.channelconn.internal.entity.EntityIdle
import com.zendevia.channelconn.internal.entity.EntityListUpdate
import com.zendevia.channelconn.internal.entity.EntityRefreshed
import com.zendevia.channelconn.internal.entity.EntityReset
import com.zendevia.channelconn.internal.entity.EntityUnhighlighted
import com.zendevia.channelconn.internal.entity.EntityUpdate
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PollHighlightCollector(
    private val downstream: FlowCollector<LivestreamPollHighlightEvent>,
    private val dataSource: PollDataSourceImpl
) : FlowCollector<EntityUpdate> {
    override suspend fun emit(value: EntityUpdate) {
        // The when is exhaustive over EntityUpdate, so every update maps to one event. A list
        // update resets to its first poll entity: [other, pollA, pollB] gives ResetEvent(pollA),
        // and a list with no polls gives ResetEvent(null).
        val event = when (value) {
            is EntityHighlighted -> {
                // Highlighting a non-poll entity is not ignored; it resets to no highlighted poll.
                val poll = when (val entity = value.entity) {
                    is LivestreamEntity.PollEntity -> entity
                    else -> null
                }
                if (poll == null) LivestreamPollHighlightEvent.ResetEvent(null)
                else LivestreamPollHighlightEvent.SingleEvent.Highlighted(poll)
            }

            is EntityUnhighlighted -> {
                // As with highlighting, a non-poll entity becomes ResetEvent(null).
                val poll = when (val entity = value.entity) {
                    is LivestreamEntity.PollEntity -> entity
                    else -> null
                }
                val response = if (poll == null) LivestreamPollHighlightEvent.ResetEvent(null)
                else LivestreamPollHighlightEvent.SingleEvent.UnHighlighted(poll)

                response
            }
            is EntityCleared, is EntityReset, is EntityRefreshed, is EntityIdle -> LivestreamPollHighlightEvent.ResetEvent(
                null
            )

            is EntityListUpdate ->  LivestreamPollHighlightEvent.ResetEvent(value.entities.filterIsInstance<LivestreamEntity.PollEntity>().firstOrNull())
        }

        // Emission is unconditional, so repeated identical resets all reach downstream.
        downstream.emit(event)
    }
}
