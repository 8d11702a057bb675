package com.zendevia.channelconn.giveaway

import kotlinx.coroutines.flow.Flow

/**
 * Giveaway state arrives through three flows, while interaction is a suspending call whose
 * failures come back as result values.
 */
interface LivestreamGiveawayDataSource {

    /**
     * List of all the giveaways currently active in the livestream
     */
    val initialGiveawaysFlow: Flow<List<LivestreamGiveaway>>

    /**
     * Flow that gets called when a giveaway is added to the livestream
     */
    val newGiveawayFlow: Flow<LivestreamGiveaway>

    /**
     * Flow that gets called when a giveaway is highlighted or unhighlighted or when a giveaway is reset
     */
    val giveawayHighlightEventFlow: Flow<LivestreamGiveawayHighlightEvent>

    /**
     * Guest interacts with the giveaway, if success result [LivestreamGiveawayInteractResult.Success] should be returned
     */
    suspend fun giveawayInteract(id: String, email: String, name: String): LivestreamGiveawayInteractResult

}
