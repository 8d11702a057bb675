package com.zendevia.player.common.widget.giveaway.data.model

import com.zendevia.common.Interaction

/**
 * Enumeration of possible outcomes resulting from the interaction with giveaway
 */
internal sealed interface GiveawayInteractionResult {

    data class Success(val giveaway: Interaction.Giveaway) : GiveawayInteractionResult

    /**
     * The throwable is nullable, so a failure can be reported without a cause.
     */
    data class Failed(val throwable: Throwable?) : GiveawayInteractionResult

    object AlreadyAnswered : GiveawayInteractionResult
}
