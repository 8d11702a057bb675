/*
 * Carries the icons for the muted and unmuted states of a mute button. The builder collects each
 * independently and chainably, and any icon left unset reaches the built option as null.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class MuteButtonOption private constructor(val muteIcon: WidgetImage?, val unmuteIcon: WidgetImage?) {

    class Builder {
        private var muteIcon: WidgetImage? = null
        private var unmuteIcon: WidgetImage? = null

        fun muteIcon(muteIcon: WidgetImage?): Builder {
            this.muteIcon = muteIcon
            return this
        }

        fun unmuteIcon(unmuteIcon: WidgetImage?): Builder {
            this.unmuteIcon = unmuteIcon
            return this
        }

        /**
         * Copies the current builder values, so later setter calls do not change options already
         * built.
         */
        fun build(): MuteButtonOption {
            return MuteButtonOption(muteIcon, unmuteIcon)
        }
    }
}
