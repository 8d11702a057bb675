/*
 * Exposes isExpanded as a Flow<Boolean> by collecting upstream states through ExpandedCollector on
 * each collect; upstream errors reach the caller unchanged.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedFlow(
    private val upstream: Flow<PollViewModelV2.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExpandedCollector(collector))
    }
}
