/*
 * Flow collector that renders each emitted LiveUiState into the fragment's binding.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import kotlinx.coroutines.flow.FlowCollector

internal class LiveUiStateCollector(
    private val fragment: LiveFragmentV2
) : FlowCollector<LiveUiState> {
    override suspend fun emit(value: LiveUiState) {
        // The binding is read from the fragment on every emission instead of being kept by the
        // collector.
        fragment.renderUiState(fragment.binding, value)
    }
}
