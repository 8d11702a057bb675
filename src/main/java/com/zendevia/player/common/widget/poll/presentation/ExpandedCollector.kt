/*
 * Passes each view-model state's isExpanded value on to a Boolean collector, one emission per
 * state, duplicates included.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.isExpanded)
    }
}
