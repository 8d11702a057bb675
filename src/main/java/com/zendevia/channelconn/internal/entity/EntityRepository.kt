package com.zendevia.channelconn.internal.entity

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.MessageSender
import com.zendevia.channelconn.internal.SendResult
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningFold

/**
 * The entities (polls, questions, giveaways, products) the host highlights in the livestream,
 * shared by the entity data sources of one connection. The join reply lists the highlighted
 * entities ("highlighted_entities"); "highlight_entity" and "unhighlight_entity" carry one
 * ("entity"); "clear_entities" drops them all. An entity is a map with its "type" and "id" (and,
 * for a giveaway, its "winners").
 * The observable must be a ChannelConnection, or the cast throws while the repository is built.
 */
internal class EntityRepository(
    messageObservable: MessageObservable,
    private val messageSender: MessageSender,
) {
    val entityDataFlow = ChannelEntityDataFlow(
        (messageObservable as ChannelConnection).context.mapNotNull { it.toEntityUpdate() }
    )

    /** The entities highlighted now, after each update. */
    val entityStateFlow = ChannelEntityStateFlow(
        entityDataFlow.runningFold(emptyList<LivestreamEntity>()) { highlighted, update ->
            when (update) {
                is EntityHighlighted -> highlighted - update.entity + update.entity
                is EntityUnhighlighted -> highlighted - update.entity
                is EntityListUpdate -> update.entities
                EntityCleared, EntityReset -> emptyList()
                EntityRefreshed, EntityIdle -> highlighted
            }
        }
    )

    /**
     * Sends the viewer's interaction with an entity (an answer, a giveaway entry...) as an
     * "interact" message.
     */
    suspend fun interact(entityId: String, payload: Map<String, Any?>): SendResult =
        messageSender.send(ChannelMessage(INTERACT_TYPE, payload + ("entity_id" to entityId), null))

    private fun ChannelMessage.toEntityUpdate(): EntityUpdate? = when (type) {
        "phx_reply" -> if (status == "error") {
            EntityReset
        } else {
            (payload["highlighted_entities"] as? List<*>)
                ?.let { entities -> EntityListUpdate(entities.mapNotNull { (it as? Map<*, *>)?.toLivestreamEntity() }) }
        }
        "highlight_entity" -> (payload["entity"] as? Map<*, *>)?.toLivestreamEntity()?.let(::EntityHighlighted)
        "unhighlight_entity" -> (payload["entity"] as? Map<*, *>)?.toLivestreamEntity()?.let(::EntityUnhighlighted)
        "clear_entities" -> EntityCleared
        else -> null
    }

    companion object {
        private const val INTERACT_TYPE = "interact"

        /** Null for an unknown type or a missing id. */
        fun Map<*, *>.toLivestreamEntity(): LivestreamEntity? {
            val id = this["id"] as? String ?: return null
            return when (this["type"] as? String) {
                "poll" -> LivestreamEntity.PollEntity(id)
                "question" -> LivestreamEntity.QuestionEntity(id)
                "giveaway" -> LivestreamEntity.GiveawayEntity(
                    id,
                    (this["winners"] as? List<*>).orEmpty().filterIsInstance<String>(),
                )
                "product" -> LivestreamEntity.ProductEntity(id)
                else -> null
            }
        }
    }
}
