/*
 * The setters store the activity, target, destination, duration and an extra listener, then return
 * this, so a call chain can end with startAnimation. startAnimation draws the target into a
 * bitmap, adds an ImageView of it to the decor view at the target's window position, and animates
 * X, Y and scale together. An internal listener removes the copy when the animation ends, and the
 * caller's listener, if one is set, is told as well.
 */
package com.dornerel.mcommerce.android.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The add-to-cart "fly" animation: a copy of the target view is drawn over the activity and
 * moves, shrinking, onto the destination view (the cart badge), then is removed.
 */
class CircleAnimationUtil {

    private var activity: Activity? = null
    private var targetView: View? = null
    private var destView: View? = null
    /**
     * The default is 1000 ms (DEFAULT_DURATION) when setMoveDuration is never called.
     */
    private var moveDuration: Long = DEFAULT_DURATION
    private var animationListener: Animator.AnimatorListener? = null

    fun attachActivity(activity: Activity?): CircleAnimationUtil = apply { this.activity = activity }

    fun setTargetView(view: View): CircleAnimationUtil = apply { targetView = view }

    fun setMoveDuration(duration: Int): CircleAnimationUtil = apply { moveDuration = duration.toLong() }

    fun setDestView(view: View): CircleAnimationUtil = apply { destView = view }

    fun setAnimationListener(listener: Animator.AnimatorListener): CircleAnimationUtil =
        apply { animationListener = listener }

    /**
     * The method returns without animating if the target, the destination or the activity's decor
     * view is missing.
     */
    fun startAnimation() {
        val target = targetView ?: return
        val dest = destView ?: return
        val decorView = activity?.window?.decorView as? ViewGroup ?: return
        // A zero-sized target is skipped because Bitmap.createBitmap throws on a zero width or
        // height.
        if (target.width == 0 || target.height == 0) return

        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        val flyingView = ImageView(target.context).apply { setImageBitmap(bitmap) }

        // Both positions are in window coordinates, which match the decor view's own coordinates,
        // so the copy starts exactly over the target.
        val start = IntArray(2).also { target.getLocationInWindow(it) }
        val end = IntArray(2).also { dest.getLocationInWindow(it) }
        decorView.addView(flyingView, ViewGroup.LayoutParams(target.width, target.height))
        flyingView.x = start[0].toFloat()
        flyingView.y = start[1].toFloat()

        // The copy ends centred on the destination, scaled down to the destination's width.
        val endScale = (dest.width.toFloat() / target.width).coerceAtMost(1f)
        // Scaling pivots on the view's centre by default, so these offsets centre the copy.
        // Example: a 200x100 target and a 40x40 destination at (300,20) give endScale 0.2, endX
        // 300+20-100=220 and endY 20+20-50=-10. The scaled copy's centre is then (320,40), the
        // destination's centre. A destination wider than the target keeps the scale at 1.
        val endX = end[0] + dest.width / 2f - target.width / 2f
        val endY = end[1] + dest.height / 2f - target.height / 2f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flyingView, View.X, endX),
                ObjectAnimator.ofFloat(flyingView, View.Y, endY),
                ObjectAnimator.ofFloat(flyingView, View.SCALE_X, endScale),
                ObjectAnimator.ofFloat(flyingView, View.SCALE_Y, endScale),
            )
            duration = moveDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    decorView.removeView(flyingView)
                }
            })
            // The caller's listener is added after the removal listener, so both get
            // onAnimationEnd.
            animationListener?.let { addListener(it) }
            start()
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
    }
}
