/*
 * Forwards every emitted string unchanged to the fragment's handleVisibilityChanged for
 * processing.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import kotlinx.coroutines.flow.FlowCollector

private class VisibilityChangeCollector(private val fragment: ReplayFragmentV2) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.handleVisibilityChanged(value)
    }
}
