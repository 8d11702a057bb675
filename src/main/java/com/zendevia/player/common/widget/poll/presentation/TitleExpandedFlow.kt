/*
 * Exposes titleExpanded as a Flow<CharSequence>: each collect call collects upstream through
 * TitleExpandedCollector, emitting one title per state.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TitleExpandedFlow(
    private val upstream: Flow<PollViewModelV2.State>
) : Flow<CharSequence> {

    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        upstream.collect(TitleExpandedCollector(collector))
    }
}
