/*
 * Holds a single UI state built from the configured icon; nothing in this class changes it, so the
 * flow keeps its first value.
 */
package com.zendevia.player.common.widget.more

import androidx.lifecycle.ViewModel
import com.zendevia.common.widget.WidgetImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows the more button with the icon the host configured.
 */
internal class MoreViewViewModel(
    buttonIcon: WidgetImage?,
) : ViewModel() {
    private val _uiState = MutableStateFlow(MoreViewUiState(icon = buttonIcon))
    val uiState: StateFlow<MoreViewUiState> = _uiState.asStateFlow()
}
