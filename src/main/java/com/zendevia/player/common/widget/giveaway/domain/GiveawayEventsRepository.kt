package com.zendevia.player.common.widget.giveaway.domain

import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import kotlinx.coroutines.flow.Flow

/**
 * The giveaway events of the content playing, and entering the viewer into a giveaway.
 */
interface GiveawayEventsRepository {
    suspend fun observeEvents(): Flow<GiveawayEvent>

    suspend fun sendGiveawayAnswer(id: String, email: String, name: String): SendGiveawayAnswerResult
}
