/*
 * Collects replay view model actions and hands each one unchanged to the fragment's
 * handleViewModelAction, which holds all the handling logic.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import kotlinx.coroutines.flow.FlowCollector

private class ViewModelActionCollector(private val fragment: ReplayFragmentV2) :
    FlowCollector<ReplayViewModel.Action> {
    override suspend fun emit(value: ReplayViewModel.Action) {
        fragment.handleViewModelAction(value)
    }
}
