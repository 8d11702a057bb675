/*
 * The three outcomes of sending a poll vote; a failure's cause may be null.
 */
package com.zendevia.player.common.widget.poll.domain

internal sealed interface SendPollInteractionResult {
    object Success : SendPollInteractionResult

    object AlreadyAnswered : SendPollInteractionResult

    data class Failed(val cause: String?) : SendPollInteractionResult
}
