package com.zendevia.channelconn

/**
 * An interactive entity of a livestream (poll, question, giveaway or product) as the channel
 * names it; [id] is the entity's id on the server.
 */
sealed interface LivestreamEntity {
    val id: String

    data class PollEntity(override val id: String) : LivestreamEntity

    data class QuestionEntity(override val id: String) : LivestreamEntity

    /** [winners] are the names of the giveaway's winners, once drawn. */
    data class GiveawayEntity(override val id: String, val winners: List<String> = emptyList()) : LivestreamEntity

    data class ProductEntity(override val id: String) : LivestreamEntity
}
