package com.dornerel.coreui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Product image that zooms with a pinch, from 1x to [MAX_ZOOM], and pans with a drag while zoomed. The zoom scales
 * the view itself about the pinch, so the image keeps the scale type of its layout.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Told of each pan, and of each pinch step with its direction. */
    interface OnTouchImageViewListener {
        fun onMove()
        fun onScaleMin(targetZoom: Float)
        fun onScaleMax()
    }

    private var touchImageViewListener: OnTouchImageViewListener? = null
    private var currentZoom = MIN_ZOOM
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val targetZoom = (currentZoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val zoomingIn = targetZoom > currentZoom
            currentZoom = targetZoom
            scaleX = targetZoom
            scaleY = targetZoom
            keepInBounds()
            if (zoomingIn) touchImageViewListener?.onScaleMax() else touchImageViewListener?.onScaleMin(targetZoom)
            return true
        }
    })

    fun setTouchImageViewListener(listener: OnTouchImageViewListener?) {
        touchImageViewListener = listener
    }

    fun getCurrentZoom(): Float = currentZoom

    /** Back to 1x, centred. */
    fun resetZoom() {
        currentZoom = MIN_ZOOM
        scaleX = MIN_ZOOM
        scaleY = MIN_ZOOM
        translationX = 0f
        translationY = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && currentZoom > MIN_ZOOM) {
                    translationX += event.rawX - lastX
                    translationY += event.rawY - lastY
                    keepInBounds()
                    touchImageViewListener?.onMove()
                }
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }

    /** A zoomed image pans no further than its own edges. */
    private fun keepInBounds() {
        val maxX = (currentZoom - MIN_ZOOM) * width / 2
        val maxY = (currentZoom - MIN_ZOOM) * height / 2
        translationX = translationX.coerceIn(-maxX, maxX)
        translationY = translationY.coerceIn(-maxY, maxY)
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 3f
    }
}
