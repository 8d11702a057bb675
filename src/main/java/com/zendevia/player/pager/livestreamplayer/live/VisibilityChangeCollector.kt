/*
 * Flow collector that forwards each emitted string to the fragment's handleVisibilityChanged, in
 * emission order.
 */
package com.zendevia.player.pager.livestreamplayer.live

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityChangeCollector(
    private val fragment: LiveFragmentV2
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.handleVisibilityChanged(value)
    }
}
