/*
 * Emits each view-model state's showPollResult flag to a Boolean collector, once per state,
 * without dropping repeated values.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class ShowPollResultCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PollViewModelV2.State> {

    override suspend fun emit(value: PollViewModelV2.State) {
        collector.emit(value.showPollResult)
    }
}
