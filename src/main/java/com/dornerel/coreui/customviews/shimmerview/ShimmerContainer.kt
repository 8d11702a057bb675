package com.dornerel.coreui.customviews.shimmerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * [ShimmerContainer] class for creating a layout with shimmering effect on it.
 *
 * note:
 * This can be used in two ways.
 * - with a layout as a container whose descendent views need shimmering effect
 * - directly in xml with a view, when a shimmering effect needs to be created on it
 *
 * used [dispatchDraw] method for providing the shimmering effect
 */
class ShimmerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Drawable that paints the moving gradient; its bounds follow this view's size in onLayout.
     */
    private val shimmer = ShimmerShade()
    private var isShadeVisible = true

    init {
        initialise()
    }

    private fun initialise() {
        // ViewGroups skip their own drawing by default; this clears that flag.
        setWillNotDraw(false)

        // invalidations of the shade drawable are routed to this view.
        shimmer.callback = this

        // the shade is drawn with a DST_IN blend over the children, so the container is rendered in its own hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, Paint())
    }

    /** used to start shimmering. */
    fun startShimmering() {
        shimmer.startAnimating()
    }

    /** used to stop shimmer if started already. do nothing if [ShimmerShade] has been stopped. */
    fun stopShimmering() {
        shimmer.stopAnimating()
    }

    /**
     * @return true if [ShimmerShade] has started. else false.
     */
    fun isShimmerStarted(): Boolean {
        return shimmer.isShimmerStarted()
    }

    /**
     * method to show the shading on the shimmer container.
     *
     * @param startShimmer flag to start shimmering effect. true if need to start. else do nothing.
     */
    fun showShading(startShimmer: Boolean) {
        isShadeVisible = true
        if (startShimmer)
            startShimmering()
        invalidate()
    }

    /** use to stop shimmering effect and hide the shade. also updates required flags. */
    fun hideShimmer() {
        stopShimmering()
        isShadeVisible = false
        invalidate()
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val width = width
        val height = height

        // Setting bounds makes the shade rebuild its gradient for the new width and auto-start if
        // configured. While the size is zero no shader exists and nothing is drawn.
        shimmer.setBounds(0, 0, width, height)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Starts only when the shade's config has auto start on and a callback is attached;
            // otherwise a later startShimmering() is needed.
            shimmer.isAutoStart()
        } else {
            stopShimmering()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmer.isAutoStart()
    }

    public override fun onDetachedFromWindow() {
        // Stopped before detaching so the animator does not keep invalidating a view that is off
        // the window.
        stopShimmering()
        super.onDetachedFromWindow()
    }

    /**
     * The shade is drawn after the children so its DST_IN paint masks what they have already
     * drawn.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (isShadeVisible) {
            shimmer.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Lets invalidations raised by the shade through its callback redraw this container.
        return super.verifyDrawable(who) || who == shimmer
    }
}
