/*
 * Exposes a poll state flow as a cold flow of its vote-visibility flag, mapping each state in
 * order without dropping repeated values.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VoteVisibilityFlow(
    private val source: Flow<PollViewModelV2.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VoteVisibilityCollector(collector))
    }
}
