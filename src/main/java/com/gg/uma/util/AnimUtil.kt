package com.gg.uma.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

/**
 * View animations shared by the screens.
 */
object AnimUtil {

    /**
     * Moves [view] [distance] px to the left and back over [duration] ms, then [repeatCount] more
     * times, as a hint that the row scrolls sideways. A null [interpolator] keeps the default one.
     */
    fun animateHorizontalShake(
        view: View,
        distance: Float,
        repeatCount: Int,
        interpolator: TimeInterpolator?,
        duration: Long,
        listener: Animator.AnimatorListener?
    ) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -distance, 0f).apply {
            this.repeatCount = repeatCount
            this.duration = duration
            interpolator?.let { setInterpolator(it) }
            listener?.let { addListener(it) }
            start()
        }
    }
}
