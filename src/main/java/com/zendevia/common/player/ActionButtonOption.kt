package com.zendevia.common.player

/**
 * The colours of the player's action buttons; null keeps the player's own.
 */
class ActionButtonOption private constructor(val backgroundColor: Int?, val textColor: Int?) {
    class Builder {
        private var backgroundColor: Int? = null
        private var textColor: Int? = null

        fun backgroundColor(backgroundColor: Int?): Builder = apply { this.backgroundColor = backgroundColor }

        fun textColor(textColor: Int?): Builder = apply { this.textColor = textColor }

        fun build(): ActionButtonOption = ActionButtonOption(backgroundColor, textColor)
    }
}
