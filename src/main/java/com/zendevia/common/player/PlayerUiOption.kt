package com.zendevia.common.player

/**
 * The player's UI parts that the host can configure; [videoDetailsOption] is the video details
 * (caption) part.
 */
class PlayerUiOption private constructor(val videoDetailsOption: VideoDetailsOption) {
    class Builder {
        private var videoDetailsOption: VideoDetailsOption = VideoDetailsOption.Builder().build()

        fun videoDetailsOption(videoDetailsOption: VideoDetailsOption): Builder = apply {
            this.videoDetailsOption = videoDetailsOption
        }

        fun build(): PlayerUiOption = PlayerUiOption(videoDetailsOption)
    }
}

/**
 * Whether the player shows the video's caption.
 */
class VideoDetailsOption private constructor(val showCaption: Boolean) {
    class Builder {
        private var showCaption: Boolean = true

        fun showCaption(showCaption: Boolean): Builder = apply { this.showCaption = showCaption }

        fun build(): VideoDetailsOption = VideoDetailsOption(showCaption)
    }
}
