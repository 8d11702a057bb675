package com.zendevia.common.player

/**
 * Whether a livestream that has not started shows the count down to its start.
 */
class LivestreamCountDownOption private constructor(val isHidden: Boolean) {
    class Builder {
        private var isHidden: Boolean = false

        fun isHidden(isHidden: Boolean): Builder = apply { this.isHidden = isHidden }

        fun build(): LivestreamCountDownOption = LivestreamCountDownOption(isHidden)
    }
}
