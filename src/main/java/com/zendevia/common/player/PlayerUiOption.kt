package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

/**
 * The player's UI parts that the host can configure: the video details (caption), and the icons
 * of the playback and mute buttons.
 */
class PlayerUiOption private constructor(
    val videoDetailsOption: VideoDetailsOption,
    val playbackButtonOption: PlaybackButtonOption,
    val muteButtonOption: MuteButtonOption,
) {
    class Builder {
        private var videoDetailsOption: VideoDetailsOption = VideoDetailsOption.Builder().build()
        private var playbackButtonOption: PlaybackButtonOption = PlaybackButtonOption.Builder().build()
        private var muteButtonOption: MuteButtonOption = MuteButtonOption.Builder().build()

        fun videoDetailsOption(videoDetailsOption: VideoDetailsOption): Builder = apply {
            this.videoDetailsOption = videoDetailsOption
        }

        fun playbackButtonOption(playbackButtonOption: PlaybackButtonOption): Builder = apply {
            this.playbackButtonOption = playbackButtonOption
        }

        fun muteButtonOption(muteButtonOption: MuteButtonOption): Builder = apply {
            this.muteButtonOption = muteButtonOption
        }

        fun build(): PlayerUiOption = PlayerUiOption(videoDetailsOption, playbackButtonOption, muteButtonOption)
    }
}

/**
 * Whether the player shows the video's caption, and the icon of the video details' more button
 * (the default icon when none is set).
 */
class VideoDetailsOption private constructor(val showCaption: Boolean, val buttonIcon: WidgetImage?) {
    class Builder {
        private var showCaption: Boolean = true
        private var buttonIcon: WidgetImage? = null

        fun showCaption(showCaption: Boolean): Builder = apply { this.showCaption = showCaption }

        fun buttonIcon(buttonIcon: WidgetImage?): Builder = apply { this.buttonIcon = buttonIcon }

        fun build(): VideoDetailsOption = VideoDetailsOption(showCaption, buttonIcon)
    }
}
