/*
 * Turns the repository's paused Boolean flow into UI state in two eager stages: Boolean to State,
 * then State to PausedUiState. Both stateIn calls start collecting in viewModelScope at
 * construction and stop when that scope is cancelled.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PausedViewModel(
    pausedRepository: PausedRepository
) : ViewModel() {

    private val state: StateFlow<State> = pausedRepository
        .isPausedStatusEventFlow()
        .map { isPaused ->
            when (isPaused) {
                true -> State.Paused
                false -> State.UnPaused
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, State.UnPaused)

    internal val uiState: StateFlow<PausedUiState> = state
        .map { state -> state.toPausedUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PausedUiState())

    sealed interface State {
        // The when covers both objects of the sealed interface, so adding a State needs a branch
        // here.
        fun toPausedUiState(): PausedUiState {
            return when (this) {
                UnPaused -> PausedUiState(isPaused = false)
                Paused -> PausedUiState(isPaused = true)
            }
        }

        object Paused : State
        object UnPaused : State
    }
}
