/*
 * Receives actions from a shared player view model and turns them into calls on one LiveViewModel.
 * The restart and audio cases act only in compact story block view, subtitle open and close are
 * forwarded as UI actions, and any other action is ignored.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.player.common.PlayerSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SharedViewModelActionCollector(
    private val viewModel: LiveViewModel,
) : FlowCollector<PlayerSharedViewModel.Action> {
    override suspend fun emit(action: PlayerSharedViewModel.Action) {
        when (action) {
            is PlayerSharedViewModel.Action.RestartLivestreamInCompactStoryblock -> {
                if (viewModel.isStoryBlockCompactView()) {
                    viewModel.startLivestreamPlayer(action.restartMuted)
                }
            }
            is PlayerSharedViewModel.Action.NotifyStoryBlockAttached -> {
                // Unmutes on reattach only if audio was not muted at detach time and the instance
                // is not in picture-in-picture, so a user's own mute is kept.
                if (viewModel.isStoryBlockCompactView() && !viewModel.wasMutedBeforeDetached && !viewModel.pipObservable.isInPipMode(viewModel.embedInstanceId)) {
                    viewModel.audioStateObservable.unMute()
                }
            }

            is PlayerSharedViewModel.Action.NotifyStoryBlockDetached -> {
                // Recorded before muting, and also outside compact view, so the attach case can
                // restore the earlier state.
                viewModel.wasMutedBeforeDetached = viewModel.audioStateObservable.isMuted
                if (viewModel.isStoryBlockCompactView() && !viewModel.pipObservable.isInPipMode(viewModel.embedInstanceId)) {
                    viewModel.audioStateObservable.mute()
                }
            }
            is PlayerSharedViewModel.Action.SubtitleClose -> {
                viewModel.sendUiAction(LiveUiAction.SubtitleClose)
            }
            is PlayerSharedViewModel.Action.SubtitleOpen -> {
                viewModel.sendUiAction(LiveUiAction.SubtitleOpen)
            }
            else -> {}
        }
    }
}
