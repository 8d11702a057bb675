package com.zendevia.player.common.widget.giveaway.domain.model

import com.zendevia.common.Interaction

/**
 * Reset holds an optional Giveaway event, not an Interaction.Giveaway.
 */
sealed interface GiveawayEvent {

    /**
     * Events which should be triggered when giveaway launched, pinned or answered
     */
    sealed interface Giveaway : GiveawayEvent {

        /**
         * All four subtypes share this, so handlers can read it without matching the subtype.
         */
        val giveaway: Interaction.Giveaway

        data class Launched(override val giveaway: Interaction.Giveaway) : Giveaway

        data class Pinned(override val giveaway: Interaction.Giveaway) : Giveaway

        data class Answered(override val giveaway: Interaction.Giveaway) : Giveaway

        data class UnPinned(override val giveaway: Interaction.Giveaway) : Giveaway
    }

    /**
     * Reset model and return to init state or pinned state
     * @param pinnedGiveaway giveaway in pinned state or null
     */
    data class Reset(val pinnedGiveaway: Giveaway?) : GiveawayEvent
}
