/*
 * Implements Animator.AnimatorListener so that only the end of an animation does anything: it
 * passes focusedView and 5000L to requestAccessibilityFocus, while start, cancel and repeat are
 * no-ops.
 */
package com.dornerel.mcommerce.android.ui

import android.animation.Animator
import android.view.View
import com.dornerel.coreui.util.requestAccessibilityFocus

class FlyAnimationListener(private val focusedView: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            requestAccessibilityFocus(focusedView, 5000L)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
