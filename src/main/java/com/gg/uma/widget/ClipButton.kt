package com.gg.uma.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.android.safeway.andwallet.util.isAdaEnabled
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.andztp.R

/**
 * A Custom Button for Clip offer with Lottie animation which is flexible to add any click action
 */
class ClipButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Set current progress to clipped state. */
    fun setClipped(clipped: Boolean) {
        // Lottie progress runs from 0 to 1, so this jumps straight to an end frame without
        // animating.
        progress = if (clipped) LAST_FRAME else FIRST_FRAME
    }

    /** Check current state is clipped or not. */
    val isClipped: Boolean
        get() = !(progress == FIRST_FRAME)

    init {
        setAnimation(R.raw.clip_button_anim)
    }

    override fun performClick(): Boolean {
        // Offline, the click passes straight through with no animation or state change.
        if (!NetworkUtil.isNetworkAvailable(context)) return super.performClick()
        // With accessibility enabled, show the clipped frame at once and skip the animation.
        if (context.isAdaEnabled()) {
            setClipped(true)
            return super.performClick()
        }

        // Animation starts only from the unclipped frame; a click during playback is swallowed.
        if (!isAnimating && progress == FIRST_FRAME) playAnimation()
        else if (isAnimating) return false
        // The click is delivered when playback finishes, not now. If playback is cancelled, force
        // the clipped frame and still deliver the click. The listener is added only for the
        // playback started above and removes itself when it ends or is cancelled, so a later
        // playback (another tap or unClip) does not deliver this click again.
        if (!isClipped) {
            lateinit var listener: AnimatorListener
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
        // Already past the first frame, so deliver at once; false is returned either way.
        if (isClipped) super.performClick()
        return false
    }

    override fun onDetachedFromWindow() {
        // Cancelling here fires the cancel listeners, so a pending click still lands.
        if (isAnimating) cancelAnimation()
        super.onDetachedFromWindow()
    }

    fun animationListener(
        onAnimationEnd: (Animator) -> Unit = {},
        onAnimationCancel: (Animator) -> Unit = {}
    ): AnimatorListener = object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke(animation)
        override fun onAnimationCancel(animation: Animator) = onAnimationCancel.invoke(animation)
    }.also { addAnimatorListener(it) }
    /** To Reverse the animation and correspond to unclipped state */
    fun unClip() {
        if (!isAnimating) {
            // Negative speed plays backward toward the first frame; forward speed is restored once
            // it ends, and the listener then removes itself.
            speed = -1f
            playAnimation()
            lateinit var listener: AnimatorListener
            listener = doOnAnimationEnd {
                removeAnimatorListener(listener)
                speed = 1f
            }
        }
    }

    /** Performs the given action when this transition ends. Return the created listener */
    fun doOnAnimationEnd(action: (animator: Animator) -> Unit): AnimatorListener =
        object : AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                action(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }.also { addAnimatorListener(it) }

    companion object {
        val TAG = ClipButton::class.java.name
        private const val FIRST_FRAME: Float = 0F
        private const val LAST_FRAME: Float = 1F
    }
}
