/*
 * UI state holding mute and unmute icons, either of which may be absent.
 */
package com.zendevia.player.common.widget.mute

import com.zendevia.common.widget.WidgetImage

internal class MuteToggleUiState(
    val muteIcon: WidgetImage? = null,
    val unmuteIcon: WidgetImage? = null
)
