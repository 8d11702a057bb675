package com.zendevia.player.common.widget.more

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the player's more-options sheet is open, for the views that pause or hide while it is.
 */
class MoreOptionsViewHelper {
    private val _isMorOptionsVisibleFlow = MutableStateFlow(false)
    val isMorOptionsVisibleFlow: StateFlow<Boolean> = _isMorOptionsVisibleFlow.asStateFlow()

    fun isVisible(): Boolean = _isMorOptionsVisibleFlow.value

    fun setVisible(isVisible: Boolean) {
        _isMorOptionsVisibleFlow.value = isVisible
    }
}
