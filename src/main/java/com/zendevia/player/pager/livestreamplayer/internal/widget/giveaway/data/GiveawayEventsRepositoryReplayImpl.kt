/*
 * Turns recorded replay actions into giveaway events. observeEvents first loads the livestream's
 * giveaways from its details. It then maps each NewEvent to a pin or unpin of the matching
 * giveaway, and each ResetEvent to the pinned state the earlier actions leave. Only actions on
 * giveaway entities count. If loading fails, the error is logged and the list stays as it was, so
 * a giveaway action then resolves to Reset(null).
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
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
 * The giveaways of a replay: the livestream's giveaways come with its details, and the recorded
 * actions pin and unpin them as the video passes them, with the winners drawn live. The giveaway
 * is over in a replay, so no entry can be sent.
 */
internal class GiveawayEventsRepositoryReplayImpl(
    private val feedElementId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger,
) : GiveawayEventsRepository {

    /**
     * Set only by loadGiveaways and read by toGiveawayEvent. It stays empty until a load succeeds.
     */
    private var giveaways: List<Interaction.Giveaway> = emptyList()

    override suspend fun observeEvents(): Flow<GiveawayEvent> {
        // The load happens before the flow is returned, so the lookup in toGiveawayEvent sees the
        // list from the first action on.
        loadGiveaways()
        return replayActionsRepository.actionsFlow.mapNotNull { event ->
            when (event) {
                is ReplayEvent.NewEvent -> toGiveawayEvent(event.data)
                is ReplayEvent.ResetEvent -> {
                    // Maps all earlier actions and keeps the last event only if it is a pin. For
                    // [pin g1, unpin g1] the last is an unpin, giving Reset(null). For [pin g1] it
                    // gives Reset(Pinned g1).
                    val pinned = event.previousData.mapNotNull { toGiveawayEvent(it) }.lastOrNull() as? GiveawayEvent.Giveaway.Pinned
                    GiveawayEvent.Reset(pinned)
                }
            }
        }
    }

    /**
     * Every call fails without a request, whatever the id, email or name.
     */
    override suspend fun sendGiveawayAnswer(id: String, email: String, name: String): SendGiveawayAnswerResult =
        SendGiveawayAnswerResult.Failed("The giveaway of a replay is over")

    private fun toGiveawayEvent(action: LivestreamReplayAction): GiveawayEvent? {
        val entity = when (action) {
            is LivestreamReplayAction.HighlightEntity -> action.entity
            is LivestreamReplayAction.UnhighlightEntity -> action.entity
            else -> null
        } as? LivestreamEntity.GiveawayEntity ?: return null
        // A giveaway entity whose id is not in the loaded list clears the pin instead of being
        // dropped.
        val giveaway = giveaways.firstOrNull { it.id == entity.id } ?: return GiveawayEvent.Reset(null)
        return if (action is LivestreamReplayAction.HighlightEntity) {
            GiveawayEvent.Giveaway.Pinned(giveaway)
        } else {
            GiveawayEvent.Giveaway.UnPinned(giveaway)
        }
    }

    private suspend fun loadGiveaways() {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. A Success keeps only the giveaway interactions from the
            // details.
            when (val result = livestreamDetailsRepository.getLivestreamDetail(feedElementId)) {
                is LivestreamDetailResult.Failed -> logger.e(
                    message = "Error fetching livestream detail",
                    throwable = result.throwable,
                )

                is LivestreamDetailResult.Success ->
                    giveaways = result.livestreamDetail.interactions.filterIsInstance<Interaction.Giveaway>()
            }
        }
    }
}
