/*
 * Turns channel messages into giveaway models, and entity repository updates into giveaway
 * highlight events. Both message flows read the connection context and parse each interaction map
 * through toGiveaway. The highlight flow maps every repository update to exactly one event.
 * giveawayInteract turns the repository's result types into the public giveaway result types.
 */
package com.zendevia.channelconn.internal.giveaway

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.giveaway.LivestreamGiveaway
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayHighlightEvent
import com.zendevia.channelconn.giveaway.LivestreamGiveawayInteractResult
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import com.zendevia.channelconn.internal.entity.EntityCleared
import com.zendevia.channelconn.internal.entity.EntityHighlighted
import com.zendevia.channelconn.internal.entity.EntityIdle
import com.zendevia.channelconn.internal.entity.EntityListUpdate
import com.zendevia.channelconn.internal.entity.EntityRefreshed
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.internal.entity.EntityReset
import com.zendevia.channelconn.internal.entity.EntityUnhighlighted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Giveaways come as interactions of type "giveaway": listed in the join reply ("interactions")
 * and one by one in "create_interaction" messages; highlights come from the shared entity
 * repository, where launching a giveaway highlights it. The observable must be a
 * ChannelConnection, or the cast throws while the source is built.
 */
internal class GiveawayDataSourceImpl(
    messageObservable: MessageObservable,
    private val entityRepository: EntityRepository,
) : LivestreamGiveawayDataSource {
    /**
     * Both message flows below read from this context, and the cast runs once, while the source is
     * built.
     */
    private val context = (messageObservable as ChannelConnection).context

    /**
     * Error replies and replies without an "interactions" list emit nothing. A reply whose
     * interactions hold no giveaways emits an empty list, because mapNotNull drops the rest. For
     * example, a poll plus a giveaway with an id emits a list of one.
     */
    override val initialGiveawaysFlow: Flow<List<LivestreamGiveaway>> = context
        .map { message ->
            if (message.type != "phx_reply" || message.status == "error") return@map null
            (message.payload["interactions"] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.toGiveaway() }
        }
        .filterNotNull()

    /**
     * Emits only when "interaction" is a giveaway with a string id, so messages that create polls
     * or questions are dropped.
     */
    override val newGiveawayFlow: Flow<LivestreamGiveaway> = context
        .map { message ->
            if (message.type != "create_interaction") return@map null
            (message.payload["interaction"] as? Map<*, *>)?.toGiveaway()
        }
        .filterNotNull()

    /**
     * A highlight or unhighlight of another entity kind becomes ResetEvent(null). A list update
     * resets to its first giveaway, so of two giveaways only the earlier one is reported.
     */
    override val giveawayHighlightEventFlow: Flow<LivestreamGiveawayHighlightEvent> =
        entityRepository.entityDataFlow.map { update ->
            when (update) {
                is EntityHighlighted -> (update.entity as? LivestreamEntity.GiveawayEntity)
                    ?.let { LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted(it) }
                    ?: LivestreamGiveawayHighlightEvent.ResetEvent(null)
                is EntityUnhighlighted -> (update.entity as? LivestreamEntity.GiveawayEntity)
                    ?.let { LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted(it) }
                    ?: LivestreamGiveawayHighlightEvent.ResetEvent(null)
                is EntityCleared, is EntityReset, is EntityRefreshed, is EntityIdle ->
                    LivestreamGiveawayHighlightEvent.ResetEvent(null)
                is EntityListUpdate -> LivestreamGiveawayHighlightEvent.ResetEvent(
                    update.entities.filterIsInstance<LivestreamEntity.GiveawayEntity>().firstOrNull()
                )
            }
        }

    /**
     * The email and name are sent as the payload of the interaction with this id. An unknown error
     * that has no message gets the text "Unknown error".
     */
    override suspend fun giveawayInteract(id: String, email: String, name: String): LivestreamGiveawayInteractResult =
        when (val result = entityRepository.interact(id, mapOf("email" to email, "name" to name))) {
            is SuccessResult -> LivestreamGiveawayInteractResult.Success
            // These two results are matched by equality, not by type like the results that carry
            // data.
            TimeOutResult -> LivestreamGiveawayInteractResult.Failure.TimeOut
            NoConnectionResult -> LivestreamGiveawayInteractResult.Failure.NoConnection
            is UnknownErrorResult -> LivestreamGiveawayInteractResult.Failure.UnknownError(
                result.error?.message ?: "Unknown error"
            )
        }

    /**
     * Missing prompt and emoji become empty strings, while missing description and terms stay
     * null.
     */
    private fun Map<*, *>.toGiveaway(): LivestreamGiveaway? {
        if (this["type"] != "giveaway") return null
        // An id that is not a string, for example a number, drops the whole interaction.
        val id = this["id"] as? String ?: return null
        return LivestreamGiveaway(
            id = id,
            prompt = this["prompt"] as? String ?: "",
            description = this["description"] as? String,
            giveawayCelebrationEmoji = this["celebration_emoji"] as? String ?: "",
            termsAndConditions = this["terms_and_conditions"] as? String,
        )
    }
}
