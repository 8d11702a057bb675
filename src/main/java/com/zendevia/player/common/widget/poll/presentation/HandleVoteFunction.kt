/*
 * Turns PollViewV2's handleVote into a plain function value by delegating invoke to the bound
 * method reference.
 */
package com.zendevia.player.common.widget.poll.presentation

import com.zendevia.common.Interaction

private class HandleVoteFunction(
    private val receiver: PollViewV2
) : (Interaction.Poll.PollOption) -> Unit by receiver::handleVote
