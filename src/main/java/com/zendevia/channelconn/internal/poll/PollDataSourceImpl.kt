package com.zendevia.channelconn.internal.poll

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.poll.LivestreamPollInteractResult
import com.zendevia.channelconn.poll.LivestreamPoll
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Polls come as interactions of type "poll": listed in the join reply ("interactions") and one by
 * one in "create_interaction" messages. Highlights come from the shared entity repository. The
 * observable must be a ChannelConnection, or the cast throws while the source is built.
 */
internal class PollDataSourceImpl(
    messageObservable: MessageObservable,
    private val entityRepository: EntityRepository,
) : LivestreamPollDataSource {
    private val context = (messageObservable as ChannelConnection).context

    override val initialPollsFlow: Flow<List<LivestreamPoll>> = flow {
        context.collect(PollListCollector(this, this@PollDataSourceImpl))
    }

    override val newPollFlow: Flow<LivestreamPoll> = flow {
        context.collect(CreateInteractionCollector(this, this@PollDataSourceImpl))
    }

    override val pollHighlightEventFlow: Flow<LivestreamPollHighlightEvent> = flow {
        entityRepository.entityDataFlow.collect(PollHighlightCollector(this, this@PollDataSourceImpl))
    }

    override suspend fun pollInteract(id: String, selectedOption: String): LivestreamPollInteractResult =
        when (val result = entityRepository.interact(id, mapOf("option" to selectedOption))) {
            is SuccessResult -> LivestreamPollInteractResult.Success
            TimeOutResult -> LivestreamPollInteractResult.Failure.TimeOut
            NoConnectionResult -> LivestreamPollInteractResult.Failure.NoConnection
            is UnknownErrorResult -> LivestreamPollInteractResult.Failure.UnknownError(
                result.error?.message ?: "Unknown error"
            )
        }

    companion object {
        /**
         * The poll an interaction map describes, or null when it is not a poll or has no id.
         * Options without text are skipped; a missing tally counts 0.
         */
        fun toPoll(interaction: Map<*, *>): LivestreamPoll? {
            if (interaction["type"] != "poll") return null
            val id = interaction["id"] as? String ?: return null
            val options = (interaction["options"] as? List<*>).orEmpty().mapNotNull { option ->
                val optionMap = option as? Map<*, *> ?: return@mapNotNull null
                val text = optionMap["text"] as? String ?: return@mapNotNull null
                LivestreamPoll.Option(
                    id = optionMap["id"] as? String ?: text,
                    text = text,
                    tally = (optionMap["tally"] as? Number)?.toInt() ?: 0,
                )
            }
            return LivestreamPoll(id = id, prompt = interaction["prompt"] as? String ?: "", options = options)
        }
    }
}
