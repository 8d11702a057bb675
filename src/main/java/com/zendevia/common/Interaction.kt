package com.zendevia.common

/**
 * An element a viewer can answer while a video or livestream plays. The remote bean
 * (common.remote.Interaction) and the livestream repositories turn their data into these.
 */
sealed interface Interaction {

    /**
     * A poll. total is the number of votes, which the result bars divide each option's tally by.
     */
    data class Poll(
        val id: String,
        val prompt: String,
        val options: List<PollOption>,
        val total: Int = 0,
    ) : Interaction {

        /**
         * isSelected marks the option this viewer voted for; tally is its vote count.
         */
        data class PollOption(
            val text: String,
            val isSelected: Boolean = false,
            val tally: Int = 0,
        )
    }

    data class Question(
        val id: String,
        val prompt: String,
        val isEmailRequired: Boolean = false,
    ) : Interaction

    data class Giveaway(
        val id: String,
        val prompt: String,
        val celebrationEmoji: String,
        val winners: List<String>,
        val termsAndConditions: String?,
    ) : Interaction
}
