/*
 * Exposes showPollResult as a Flow<Boolean>; every collect call collects upstream through
 * ShowPollResultCollector and suspends until upstream completes.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowPollResultFlow(
    private val upstream: Flow<PollViewModelV2.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowPollResultCollector(collector))
    }
}
