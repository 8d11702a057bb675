/*
 * The state CloseView draws from. If hideFullScreenIcon is set, the whole view is hidden.
 */
package com.zendevia.player.common.widget.close

import com.zendevia.common.widget.WidgetImage

internal data class CloseUiState(
    val isCloseVisible: Boolean = false,
    val isFullScreenVisible: Boolean = false,
    val isPipVisible: Boolean = false,
    val customCloseIcon: WidgetImage?,
    val customPipIcon: WidgetImage?,
    val hideFullScreenIcon: Boolean = false
)
