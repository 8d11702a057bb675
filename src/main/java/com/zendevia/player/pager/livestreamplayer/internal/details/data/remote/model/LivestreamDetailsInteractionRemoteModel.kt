package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.zendevia.gson.annotations.SerializedName

/**
 * Interaction, which includes poll, question or giveaway.
 */
sealed interface LivestreamDetailsInteractionRemoteModel {

    /**
     * Poll interaction.
     *
     * @property id Poll interaction id.
     * @property options Poll options.
     * @property prompt Poll prompt.
     * @property tally Poll tally.
     */
    data class Poll(
        @SerializedName("id")
        val id: String,
        @SerializedName("options")
        val options: List<LivestreamDetailsPollOptionRemoteModel>,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("tally")
        val tally: Map<String, Int>
    ) : LivestreamDetailsInteractionRemoteModel

    /**
     * Question interaction.
     *
     * @property id Question interaction id.
     * @property collectEmail optional to collect personal data user information.
     * @property prompt Question prompt.
     */
    data class Question(
        @SerializedName("id")
        val id: String,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("collectEmail")
        val collectEmail: Boolean
    ) : LivestreamDetailsInteractionRemoteModel

    /**
     * Giveaway interaction.
     *
     * @property id Giveaway interaction id.
     * @property giveawayCelebrationEmoji celebration emoji.
     * @property prompt Giveaway prompt.
     * @property winners Giveaway winners.
     */
    data class Giveaway(
        @SerializedName("id")
        val id: String,
        @SerializedName("interaction_results")
        val winners: List<LivestreamDetailsGiveawayWinnerRemoteModel>,
        @SerializedName("prompt")
        val prompt: String,
        @SerializedName("giveaway_celebration_emoji")
        val giveawayCelebrationEmoji: String,
    ) : LivestreamDetailsInteractionRemoteModel

    /**
     * Unknown interaction.
     */
    object Unknown : LivestreamDetailsInteractionRemoteModel
}
