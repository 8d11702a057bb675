/*
 * Turns livestream giveaway streams from the data source into domain giveaway events, and sends
 * viewer answers. Giveaway lists, whether the initial batch or single new ones, are added to one
 * accumulated set. Each highlight event is paired with the latest list and resolved against that
 * set into a pinned, unpinned, launched, answered or reset event. A persistent store of answered
 * and won ids decides which giveaways may reappear: unhighlighting a giveaway marks it as won, and
 * answering marks it as answered before the network call.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.giveaway.LivestreamGiveaway
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayHighlightEvent
import com.zendevia.channelconn.giveaway.LivestreamGiveawayInteractResult
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class GiveawayEventsRepositoryLiveImpl(
    private val livestreamGiveawayDataSource: LivestreamGiveawayDataSource,
    private val dataStore: GiveawayAnsweredDataStore,
) : GiveawayEventsRepository {

    /**
     * The initial batch and each new giveaway both arrive as lists, so combine below handles a
     * single element type.
     */
    private val giveawaysFlow = merge(
        livestreamGiveawayDataSource.initialGiveawaysFlow,
        livestreamGiveawayDataSource.newGiveawayFlow.map { listOf(it) },
    )

    /**
     * Only grows and is never cleared, so giveaways from earlier emissions stay resolvable; equal
     * entries collapse into one.
     */
    private val giveaways = mutableSetOf<LivestreamGiveaway>()

    private fun LivestreamEntity?.toGiveaway(
        giveaways: List<LivestreamGiveaway>,
    ): Interaction.Giveaway? {
        // Returns null for a null or non-giveaway entity, or when no known giveaway has the
        // entity's id. Winners come from the entity, and the other fields come from the matched
        // giveaway.
        if (this !is LivestreamEntity.GiveawayEntity) return null
        return giveaways
            .firstOrNull { it.id == id }
            ?.toLivestreamGiveaway(this.winners)
    }

    /**
     * Any other subtype maps to null, which filterNotNull in observeEvents drops.
     */
    private fun LivestreamGiveawayHighlightEvent.toGiveawayEvent(
        giveaways: List<LivestreamGiveaway>,
    ): GiveawayEvent? =
        when (this) {
            is LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted ->
                this.toGiveawayPinnedEvent(giveaways)

            is LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted ->
                this.toGiveawayUnPinnedEvent(giveaways)

            is LivestreamGiveawayHighlightEvent.SingleEvent.Launched ->
                this.toGiveawayLaunchEvent(giveaways)

            is LivestreamGiveawayHighlightEvent.ResetEvent ->
                this.toGiveawayResetEvent(giveaways)

            else -> null
        }

    private fun LivestreamGiveawayHighlightEvent.SingleEvent.Launched.toGiveawayLaunchEvent(
        giveaways: List<LivestreamGiveaway>,
    ): GiveawayEvent {
        // A launch for an unknown giveaway becomes an empty reset rather than being dropped.
        val giveaway = giveawayEntity.toGiveaway(giveaways) ?: return GiveawayEvent.Reset(null)

        return when {
            // Answered is checked before won, so a giveaway that is both answered and won shows as
            // Answered.
            dataStore.isGiveawayAnswered(giveaway.id) ->
                GiveawayEvent.Giveaway.Answered(giveaway)

            dataStore.isGiveawayWined(giveaway.id) ->
                GiveawayEvent.Reset(null)

            else ->
                GiveawayEvent.Giveaway.Launched(giveaway)
        }
    }

    private fun LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted.toGiveawayPinnedEvent(
        giveaways: List<LivestreamGiveaway>,
    ): GiveawayEvent {
        val giveaway = giveawayEntity.toGiveaway(giveaways) ?: return GiveawayEvent.Reset(null)

        return when {
            // Only the won flag is checked here, so an answered but not yet won giveaway is still
            // pinned.
            dataStore.isGiveawayWined(giveaway.id) ->
                GiveawayEvent.Reset(null)

            else ->
                GiveawayEvent.Giveaway.Pinned(giveaway)
        }
    }

    private fun LivestreamGiveawayHighlightEvent.ResetEvent.toGiveawayResetEvent(
        giveaways: List<LivestreamGiveaway>,
    ): GiveawayEvent.Reset {
        // A reset with no highlighted entity clears everything.
        val highlightedGiveawayEntity = highlightedGiveawayEntity ?: return GiveawayEvent.Reset(null)
        val giveaway = when {
            dataStore.isGiveawayAnswered(highlightedGiveawayEntity.id) -> null
            dataStore.isGiveawayWined(highlightedGiveawayEntity.id) -> null
            else -> highlightedGiveawayEntity.toGiveaway(giveaways)
        }
        // The reset keeps the highlighted giveaway pinned only when it is known, unanswered and
        // not won. Otherwise it carries null.
        return GiveawayEvent.Reset(giveaway?.let { GiveawayEvent.Giveaway.Pinned(it) })
    }

    private fun LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted.toGiveawayUnPinnedEvent(
        giveaways: List<LivestreamGiveaway>,
    ): GiveawayEvent.Giveaway.UnPinned? {
        // The id is stored before the lookup, so it is recorded as won even when the giveaway is
        // unknown and the event is dropped.
        dataStore.storeGiveawayWined(giveawayEntity.id)
        val giveaway = giveawayEntity.toGiveaway(giveaways) ?: return null

        return GiveawayEvent.Giveaway.UnPinned(giveaway)
    }

    /**
     * combine waits until both flows have emitted once, then re-emits on either side. A newly
     * arrived giveaway list therefore re-maps the latest highlight event against the enlarged set.
     */
    override suspend fun observeEvents(): Flow<GiveawayEvent> = giveawaysFlow
        .combine(livestreamGiveawayDataSource.giveawayHighlightEventFlow) { giveaways, event ->
            this@GiveawayEventsRepositoryLiveImpl.giveaways.addAll(giveaways)
            // A snapshot copy of the set is passed, so the lookup reads a fixed list.
            event.toGiveawayEvent(this@GiveawayEventsRepositoryLiveImpl.giveaways.toList())
        }
        .filterNotNull()

    override suspend fun sendGiveawayAnswer(
        id: String,
        email: String,
        name: String,
    ): SendGiveawayAnswerResult {
        // The answered mark is written before the call, so it stays set even when the call fails.
        dataStore.storeGiveawayAnswered(id)
        val result = livestreamGiveawayDataSource.giveawayInteract(id, email, name)
        return when (result) {
            is LivestreamGiveawayInteractResult.Success -> SendGiveawayAnswerResult.Success
            is LivestreamGiveawayInteractResult.Failure -> when (result) {
                is LivestreamGiveawayInteractResult.Failure.UnknownError ->
                    if (result.cause == "Already responded") {
                        SendGiveawayAnswerResult.AlreadyAnswered
                    } else {
                        SendGiveawayAnswerResult.Failed(result.cause)
                    }

                is LivestreamGiveawayInteractResult.Failure.TimeOut ->
                    SendGiveawayAnswerResult.Failed("Time out")

                is LivestreamGiveawayInteractResult.Failure.NoConnection ->
                    SendGiveawayAnswerResult.Failed("No connection")
            }
        }
    }

    companion object {
        /**
         * Copies the giveaway's own fields, taking winners from the entity that triggered the
         * event.
         */
        private fun LivestreamGiveaway.toLivestreamGiveaway(winners: List<String>) =
            Interaction.Giveaway(
                id = id,
                prompt = prompt,
                celebrationEmoji = giveawayCelebrationEmoji,
                winners = winners,
                termsAndConditions = termsAndConditions,
            )
    }
}
