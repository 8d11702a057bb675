/*
 * Draws a filled circle with an optional ring and hit-tests taps against the outer edge. The ring
 * is a larger filled circle drawn first, so the fill covers all of it except a band strokeWidth
 * wide. Bounds and the hit area both include that band, even when no strokeColor is set.
 */
package me.lanleza.ui.contentview.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.px
import kotlin.math.hypot

private const val TAG = "CircleContent"

/**
 * A filled circle with an optional border drawn outside its radius. It resists scale and rotation
 * about [rotateWithMapAround] when given, else about its centre.
 */
class CircleContent(
    contentId: ContentId,
    private val center: PixelCoordinate,
    private val radius: Pixel,
    private val fillColor: ContentColor,
    private val strokeWidth: Pixel = 0.px,
    private val strokeColor: ContentColor? = null,
    private val rotateWithMapAround: PixelCoordinate? = null,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        fillColor.applyToPaint(this)
    }

    // This paint fills rather than strokes, because the border is a disc under the fill, not an
    // outline.
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeColor?.applyToPaint(this)
    }

    override val anchorPoint: PixelCoordinate
        get() = rotateWithMapAround ?: center

    override val bounds: PixelRect
        get() {
            val outer = radius + strokeWidth
            return PixelRect(center.x - outer, center.y - outer, center.x + outer, center.y + outer)
        }

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        // The ring needs both a colour and a positive width, e.g. radius 10 and width 2 draw a
        // disc of 12 under one of 10, leaving a 2-pixel ring.
        if (strokeColor != null && strokeWidth.value > 0f) {
            canvas.drawCircle(center.x.value, center.y.value, (radius + strokeWidth).value, strokePaint)
        }
        canvas.drawCircle(center.x.value, center.y.value, radius.value, fillPaint)
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean {
        val local = toDrawingFrame(coordinate, transformMatrix)
        val distance = hypot(local.x.value - center.x.value, local.y.value - center.y.value)
        // The border width counts whether or not a border is drawn.
        return distance <= (radius + strokeWidth).value
    }

    override fun move(dx: Pixel, dy: Pixel) {
        center.offset(dx, dy)
        // The pivot is offset only when it is a different object from the centre, so a shared
        // object is not offset twice.
        if (rotateWithMapAround !== center) {
            rotateWithMapAround?.offset(dx, dy)
        }
    }

    override fun toString(): String =
        "$TAG(contentId=$contentId, center=$center, radius=$radius, strokeWidth=$strokeWidth)"
}
