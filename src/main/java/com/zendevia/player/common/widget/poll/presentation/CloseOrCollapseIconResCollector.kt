/*
 * Forwards each poll view-model state to a downstream Int collector as its close-or-collapse icon
 * resource, repeats included.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class CloseOrCollapseIconResCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.closeOrCollapseIconRes)
    }
}
