/*
 * Turns raw play-button flags into the look of the play/pause control: visibility of the widget
 * and of the button, alpha, spoken description, drawable and tint. Configured play and pause icons
 * override the built-in drawables and the white tint.
 */
package com.zendevia.player.common.widget.playpause

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.zendevia.common.widget.WidgetImage
import com.zendevia.player.common.R

internal data class PlayButtonState(
    val isPlayButtonVisible: Boolean,
    val isPlaying: Boolean,
    val isFrozen: Boolean,
    val isTalkbackOn: Boolean
) {

    companion object {
        private const val ALPHA_ON_DEFAULT = 1F
        private const val ALPHA_ON_TALKBACK = 0.5F
    }

    fun toPlayUiState(playIcon: WidgetImage?, pauseIcon: WidgetImage?): PlayButtonUiState {
        // Frozen hides the widget in every case; otherwise talkback keeps it shown even when the
        // play button is flagged hidden.
        val isButtonVisible = (isPlayButtonVisible || isTalkbackOn) && !isFrozen
        // The button itself hides only while playing without talkback. Example: playing, visible,
        // not frozen, talkback off gives a visible widget with a hidden button.
        return PlayButtonUiState(
            isButtonVisible = !isPlaying || isTalkbackOn,
            isWidgetVisible = isButtonVisible,
            buttonAlpha = if (isTalkbackOn) ALPHA_ON_TALKBACK else ALPHA_ON_DEFAULT,
            contentDescriptionResource = getButtonContentDescription(),
            buttonDrawable = getButtonDrawable(playIcon, pauseIcon),
            buttonTint = getButtonTintColor(playIcon, pauseIcon),
        )
    }

    /**
     * The description names the action a tap performs: pause while playing, play otherwise.
     */
    private fun getButtonContentDescription() =
        if (isPlaying) {
            R.string.fw_player_common__talkback_playback_pause_btn_v2
        } else {
            R.string.fw_player_common__talkback_playback_play_btn_v2
        }

    @DrawableRes
    private fun getButtonDrawable(playIcon: WidgetImage?, pauseIcon: WidgetImage?) =
        if (isPlaying) {
            pauseIcon?.drawableRes ?: R.drawable.fw_player_common__button_pause
        } else {
            playIcon?.drawableRes ?: R.drawable.fw_player_common__button_play
        }

    /**
     * Uses the tint of the icon for the current state, falling back to white when that icon or its
     * tint is null.
     */
    @ColorInt
    private fun getButtonTintColor(playIcon: WidgetImage?, pauseIcon: WidgetImage?) =
        if (isPlaying) {
            pauseIcon?.tintColor
        } else {
            playIcon?.tintColor
        } ?: Color.WHITE
}
