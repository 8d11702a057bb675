package com.zendevia.viewoptions

/**
 * Whether the player shows the channel's logo over a video, and whether tapping it opens the
 * channel.
 */
public sealed class LogoConfig {
    public abstract val showLogo: Boolean

    public object NoLogo : LogoConfig() {
        override val showLogo: Boolean = false
    }

    public data class Logo(val isClickable: Boolean = true) : LogoConfig() {
        override val showLogo: Boolean = true
    }
}
