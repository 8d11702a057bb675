/*
 * The three outcomes of sending a giveaway answer; a failure carries its cause.
 */
package com.zendevia.player.common.widget.giveaway.domain

sealed interface SendGiveawayAnswerResult {
    object Success : SendGiveawayAnswerResult

    object AlreadyAnswered : SendGiveawayAnswerResult

    data class Failed(val cause: String) : SendGiveawayAnswerResult
}
