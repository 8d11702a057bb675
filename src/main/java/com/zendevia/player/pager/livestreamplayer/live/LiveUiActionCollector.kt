/*
 * Flow collector that hands each emitted LiveUiAction to the fragment's handleUiAction, suspending
 * until that call returns.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import kotlinx.coroutines.flow.FlowCollector

internal class LiveUiActionCollector(
    private val fragment: LiveFragmentV2
) : FlowCollector<LiveUiAction> {
    override suspend fun emit(value: LiveUiAction) {
        // The next action is not collected until this call completes.
        fragment.handleUiAction(value)
    }
}
