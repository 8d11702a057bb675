/*
 * Handles shared player actions for one replay fragment. Resume and viewport entry go to the view
 * model, pause and start go to the video view, and subtitle open or close goes to the subtitle
 * toggle. Before handling any action, it checks whether this fragment's streamable is the element
 * the shared model marks as visible. That check is passed along on resume and decides whether
 * start plays.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import kotlinx.coroutines.flow.FlowCollector

private class PlayerActionCollector(private val fragment: ReplayFragmentV2) :
    FlowCollector<PlayerSharedViewModel.Action> {
    override suspend fun emit(value: PlayerSharedViewModel.Action) {
        val wasResumedFromAnotherPlayer =
            fragment.streamable.id == fragment.playerSharedViewModel.visibleElementId.value
        when (value) {
            is PlayerSharedViewModel.Action.ResumePlayer -> {
                fragment.viewModel.onEvent(
                    ReplayViewModel.UiEvent.OnUiResumed(
                        wasResumedFromAnotherPlayer = wasResumedFromAnotherPlayer
                    )
                )
            }

            is PlayerSharedViewModel.Action.PausePlayer -> {
                // Playing state is calculated first, while the video has not yet been paused.
                fragment.calculatePlayingState()
                fragment.videoPlayerView.pause()
            }

            is PlayerSharedViewModel.Action.EnterViewPort -> {
                fragment.viewModel.onEvent(
                    ReplayViewModel.UiEvent.OnUiResumed(
                        wasResumedFromAnotherPlayer = wasResumedFromAnotherPlayer
                    )
                )
            }

            is PlayerSharedViewModel.Action.StartPlayer -> {
                // Plays only when this fragment's streamable is the visible element; in any other
                // fragment, start does nothing.
                if (wasResumedFromAnotherPlayer) {
                    fragment.videoPlayerView.play()
                }
            }

            is PlayerSharedViewModel.Action.SubtitleClose -> {
                fragment.subtitleToggle.onSubtitleChanged(false)
            }

            is PlayerSharedViewModel.Action.SubtitleOpen -> {
                fragment.subtitleToggle.onSubtitleChanged(true)
            }

            else -> {}
        }
    }
}
