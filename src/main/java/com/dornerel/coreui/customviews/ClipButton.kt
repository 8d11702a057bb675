package com.dornerel.coreui.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.airbnb.lottie.LottieAnimationView
import com.dornerel.coreui.R
import com.dornerel.coreui.util.NetworkUtil

/**
 * A class extends from [LottieAnimationView] to choose clips
 */
class ClipButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setAnimation(R.raw.clip_button_anim)
    }

    companion object {
        private const val FIRST_FRAME = 0.0f
        private const val LAST_FRAME = 1.0f

        val TAG: String = ClipButton::class.java.name
    }

    /**
     * Sets the ClipButton state by moving the animation to its first or last frame
     *
     * @param clipped clip Selected? or not
     */
    fun setClipped(clipped: Boolean) {
        progress = if (clipped) LAST_FRAME else FIRST_FRAME
    }

    /**
     * Checks clipState and return with boolean
     */
    fun isClipped(): Boolean {
        // Any progress above the first frame counts as clipped, including mid-animation.
        return progress != FIRST_FRAME
    }

    override fun performClick(): Boolean {
        // Offline, the click is delivered straight away and the state is left unchanged.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return super.performClick()
        }
        // With touch exploration on, the animation is skipped. The button jumps to the last frame
        // and clicks immediately.
        if (isAdaEnabled(context)) {
            setClipped(true)
            return super.performClick()
        }

        // Plays only when idle at the first frame. A click during a running animation is swallowed
        // and returns false, so it cannot start a second click.
        if (!isAnimating && progress == FIRST_FRAME) {
            playAnimation()
        } else if (isAnimating) {
            return false
        }
        // The click listener runs only after the clip animation finishes, not on the tap itself.
        // A cancelled animation, for example on detach, still leaves the button clipped and
        // delivers the click. The listener is added only for the animation started above and
        // removes itself once that animation ends or is cancelled, so a later animation (another
        // tap or unClip) does not deliver this click again.
        if (!isClipped()) {
            lateinit var listener: Animator.AnimatorListener
            listener = animationListener(onAnimationEnd = {
                removeAnimatorListener(listener)
                Log.e(TAG, "-doOnAnimationEnd")
                super.performClick()
            }, onAnimationCancel = {
                removeAnimatorListener(listener)
                Log.e(TAG, "-doOnAnimationCancel")
                setClipped(true)
                super.performClick()
            })
        }
        // Already at the last frame and idle: no animation plays, so the click is delivered at
        // once.
        if (isClipped()) {
            super.performClick()
        }
        return false
    }

    override fun onDetachedFromWindow() {
        if (this.isAnimating) {
            this.cancelAnimation()
        }
        super.onDetachedFromWindow()
    }

    fun animationListener(
        onAnimationEnd: (Animator) -> Unit = {}, onAnimationCancel: (Animator) -> Unit = {}
    ): Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimationCancel.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        addAnimatorListener(listener)
        return listener
    }

    fun unClip() {
        // this function used to rollback animation
        if (!isAnimating) {
            // Negative speed plays from the current progress back to frame 0. The end listener
            // restores forward speed and then removes itself.
            speed = -1f
            playAnimation()
            lateinit var listener: Animator.AnimatorListener
            listener = doOnAnimationEnd {
                removeAnimatorListener(listener)
                speed = 1f
            }
        }
    }

    /**
     * True only when accessibility and touch exploration are both on. A missing manager gives
     * false.
     */
    private fun isAdaEnabled(context: Context): Boolean {
        var isADAEnabled = false
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            isADAEnabled = true
        }
        return isADAEnabled
    }

    fun doOnAnimationEnd(action: (animation: Animator) -> Unit): Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                action.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        addAnimatorListener(listener)
        return listener
    }

}
