/*
 * Pairs a play icon with a pause icon for a playback toggle, collected through a chainable builder
 * where each setter overwrites any earlier value.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class PlaybackButtonOption private constructor(
    val playIcon: WidgetImage?,
    val pauseIcon: WidgetImage?
) {

    class Builder {
        private var playIcon: WidgetImage? = null
        private var pauseIcon: WidgetImage? = null

        fun playIcon(playIcon: WidgetImage?): Builder {
            this.playIcon = playIcon
            return this
        }

        fun pauseIcon(pauseIcon: WidgetImage?): Builder {
            this.pauseIcon = pauseIcon
            return this
        }

        /**
         * Both icons may be null; build performs no validation of the pair.
         */
        fun build(): PlaybackButtonOption {
            return PlaybackButtonOption(playIcon, pauseIcon)
        }
    }
}
