package com.raltetia.core.uimodel

/**
 * How a distribution animates between offers: a timed fade, or none.
 */
enum class AnimationType {
    None,
    FadeInOutWithTween,
}
