/*
 * Forwards the poll held by each incoming view-model state to a downstream collector, emitting
 * once per state received.
 */
package com.zendevia.player.common.widget.poll.presentation

import com.zendevia.common.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class PollCollector(
    private val collector: FlowCollector<Interaction.Poll>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.poll)
    }
}
