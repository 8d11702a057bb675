/*
 * Exposes the close-or-collapse icon resource as a Flow<Int>: every collect call collects upstream
 * through CloseOrCollapseIconResCollector, emitting one Int per state.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CloseOrCollapseIconResFlow(
    private val upstream: Flow<PollViewModelV2.State>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CloseOrCollapseIconResCollector(collector))
    }
}
