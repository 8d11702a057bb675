/*
 * Turns each poll state it receives into only its isVoteVisible flag for the wrapped Boolean
 * collector.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class VoteVisibilityCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.isVoteVisible)
    }
}
