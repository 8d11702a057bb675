/*
 * Holds an optional close-button icon, assembled through a builder whose setter returns the
 * builder for chaining; if the icon is never set, build yields a null icon.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class CloseButtonOption private constructor(val icon: WidgetImage?) {
    class Builder {
        private var icon: WidgetImage? = null

        fun icon(icon: WidgetImage?): Builder {
            this.icon = icon
            return this
        }

        fun build(): CloseButtonOption {
            return CloseButtonOption(icon)
        }
    }
}
