package com.zendevia.channelconn.giveaway

import com.zendevia.channelconn.LivestreamEntity

/**
 * This interface is not sealed, so a when over it needs an else branch; only SingleEvent is
 * sealed.
 */
interface LivestreamGiveawayHighlightEvent {

    /**
     * Event that gets called when a giveaway is highlighted, unhighlighted or launched
     */
    sealed interface SingleEvent : LivestreamGiveawayHighlightEvent {

        /**
         * Entity that has been highlighted or unhighlighted or launched
         */
        val giveawayEntity: LivestreamEntity.GiveawayEntity

        /**
         * All three events carry giveawayEntity, so handlers can read it before checking which
         * kind arrived.
         */
        data class Launched(override val giveawayEntity: LivestreamEntity.GiveawayEntity) : SingleEvent
        data class Highlighted(override val giveawayEntity: LivestreamEntity.GiveawayEntity) : SingleEvent
        data class UnHighlighted(override val giveawayEntity: LivestreamEntity.GiveawayEntity) : SingleEvent
    }

    /**
     * Event to reset the entity highlighted list
     */
    data class ResetEvent(val highlightedGiveawayEntity: LivestreamEntity.GiveawayEntity?) : LivestreamGiveawayHighlightEvent
}
