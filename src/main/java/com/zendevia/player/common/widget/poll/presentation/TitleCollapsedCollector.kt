/*
 * Forwards each view-model state's titleCollapsed text to a CharSequence collector, one emission
 * per state, repeats included.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class TitleCollapsedCollector(
    private val collector: FlowCollector<CharSequence>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.titleCollapsed)
    }
}
