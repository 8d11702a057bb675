/*
 * Draws a half-transparent black layer over the whole view with a fully clear circle cut out of
 * it. Callers set the circle's place and size through updateCircle, which redraws the view.
 */
package com.gg.uma.feature.itemdetails.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class HollowCircleOverlay(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val backgroundPaint: Paint = Paint().apply {
        // Alpha 128 of 255 makes the dim layer about 50% opaque.
        color = Color.argb(128, 0, 0, 0)
    }
    private val circlePaint: Paint = Paint().apply {
        // CLEAR mode turns every pixel inside the circle fully transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    var circleRadius: Float = 50f
    var circleX: Float = 0f
    var circleY: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws into an offscreen layer, so CLEAR removes only this view's dim color and not what
        // lies beneath the view.
        val checkpoint = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(backgroundPaint.color)
        // For example, a center of (100, 200) and a radius of 40 clears an 80-pixel-wide circle
        // around that point.
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint)
        canvas.restoreToCount(checkpoint)
    }

    fun updateCircle(newX: Float, newY: Float, newRadius: Float) {
        circleX = newX
        circleY = newY
        circleRadius = newRadius
        // Setting the fields directly does not trigger a redraw. Only this method does.
        invalidate() // Redraw the overlay
    }
}
