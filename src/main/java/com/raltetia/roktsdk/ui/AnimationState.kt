package com.raltetia.roktsdk.ui

/**
 * Whether the offer of a one-by-one distribution is fading in (Show) or out (Hide).
 */
internal enum class AnimationState {
    Show,
    Hide,
}
