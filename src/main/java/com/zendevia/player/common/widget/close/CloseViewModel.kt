package com.zendevia.player.common.widget.close

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The close button of the player: in a compact story block it opens full screen; in the full
 * screen player it goes to picture in picture while the video plays, when PiP is enabled, and
 * closes the player otherwise.
 */
internal class CloseViewModel(
    private val isInCompactStoryBlock: Boolean,
    private val isPipEnabled: Boolean,
    isShowFullScreenIcon: Boolean,
) : ViewModel() {

    private var isPlaying = false

    val uiState: CloseUiState = CloseUiState(
        isCloseVisible = !isInCompactStoryBlock && !isPipEnabled,
        isFullScreenVisible = isInCompactStoryBlock,
        isPipVisible = !isInCompactStoryBlock && isPipEnabled,
        customCloseIcon = null,
        customPipIcon = null,
        hideFullScreenIcon = isInCompactStoryBlock && !isShowFullScreenIcon,
    )

    private val _uiActionFlow = MutableSharedFlow<CloseUiAction>()
    val uiActionFlow: SharedFlow<CloseUiAction> = _uiActionFlow.asSharedFlow()

    fun onClicked() {
        val action = when {
            isInCompactStoryBlock -> CloseUiAction.OnFullscreenClicked
            isPipEnabled && isPlaying -> CloseUiAction.OnPipClicked
            else -> CloseUiAction.OnCloseClicked
        }
        viewModelScope.launch { _uiActionFlow.emit(action) }
    }

    fun onPlayingStateChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }
}
