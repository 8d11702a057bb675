/*
 * UI state for the play/pause button: button and widget visibility, alpha, content description,
 * and drawable and tint resources.
 */
package com.zendevia.player.common.widget.playpause

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

internal class PlayButtonUiState(
    val isButtonVisible: Boolean,
    val isWidgetVisible: Boolean,
    val buttonAlpha: Float,
    val contentDescriptionResource: Int,
    @DrawableRes val buttonDrawable: Int,
    @ColorRes val buttonTint: Int
)
