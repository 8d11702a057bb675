package com.dornerel.coreui.customviews.dotsIndicator

/**
 * Told when a dot translation of UMAScrollableDotIndicator has finished, so the dots can take
 * their new states.
 */
interface AnimationListener {
    fun onAnimationEnd()
}
