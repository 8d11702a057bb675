/*
 * Keeps the play button's state in one MutableStateFlow and derives the UI state from it. Each on*
 * method replaces the state with a copy that changes some fields, and playButtonUiState remaps
 * every new value through toPlayUiState with the constructor's icons.
 */
package com.zendevia.player.common.widget.playpause

import androidx.lifecycle.viewModelScope
import com.zendevia.common.widget.WidgetImage
import com.zendevia.datatracking.EventTracker
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A view model for play button view.
 */
internal class PlayButtonViewModel(
    isPlayButtonVisible: Boolean,
    playIcon: WidgetImage?,
    pauseIcon: WidgetImage?,
    analyticsEventsMapper: AnalyticsEventsMapper,
    eventTracker: EventTracker,
    videoAnalystsReporter: VideoAnalystsReporter
) : PlayInteractionTrackingViewModel(analyticsEventsMapper, eventTracker, videoAnalystsReporter) {

    /**
     * Starts as playing, not frozen and with talkback off; only the play button visibility comes
     * from the constructor.
     */
    private val _playButtonState = MutableStateFlow(
        PlayButtonState(
            isPlayButtonVisible = isPlayButtonVisible,
            isPlaying = true,
            isFrozen = false,
            isTalkbackOn = false
        )
    )

    val playButtonState: StateFlow<PlayButtonState> = _playButtonState

    /**
     * Eager sharing in viewModelScope keeps the mapping active from construction, and the
     * initialValue is computed at once, so value is usable before anyone collects.
     */
    val playButtonUiState: StateFlow<PlayButtonUiState> = playButtonState.map {
        it.toPlayUiState(playIcon = playIcon, pauseIcon = pauseIcon)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _playButtonState.value.toPlayUiState(playIcon, pauseIcon)
    )

    fun onFreeze(freeze: Boolean) {
        _playButtonState.value = _playButtonState.value.copy(isFrozen = freeze)
    }

    fun onPlayEvent(isPlaying: Boolean, isTalkbackOn: Boolean) {
        // Also overwrites isTalkbackOn, so a player event replaces any value set earlier by
        // onTalkbackMode.
        _playButtonState.value = _playButtonState.value.copy(isPlaying = isPlaying, isTalkbackOn = isTalkbackOn)
    }

    fun onTalkbackMode(isTalkbackOn: Boolean) {
        _playButtonState.value = _playButtonState.value.copy(isTalkbackOn = isTalkbackOn)
    }
}
