/*
 * Exposes the current poll as a Flow<Interaction.Poll>: each collect call subscribes to the
 * upstream state flow via PollCollector and emits one poll per state.
 */
package com.zendevia.player.common.widget.poll.presentation

import com.zendevia.common.Interaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PollFlow(
    private val upstream: Flow<PollViewModelV2.State>
) : Flow<Interaction.Poll> {

    override suspend fun collect(collector: FlowCollector<Interaction.Poll>) {
        upstream.collect(PollCollector(collector))
    }
}
