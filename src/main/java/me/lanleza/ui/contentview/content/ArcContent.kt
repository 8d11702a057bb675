/*
 * Draws a filled pie wedge and hit-tests taps against its radius and sweep. Its bounds are the
 * full circle's square, which also serves as the oval passed to drawArc, and moving offsets the
 * center.
 */
package me.lanleza.ui.contentview.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import kotlin.math.atan2
import kotlin.math.hypot

private const val TAG = "ArcContent"

/**
 * A filled wedge of a circle: from [startAngle] it opens [arcAngle] clockwise, angles in degrees
 * with 0 pointing right, as on an android canvas.
 */
class ArcContent(
    contentId: ContentId,
    private val center: PixelCoordinate,
    private val radius: Pixel,
    private val startAngle: Degrees,
    private val arcAngle: Degrees,
    private val fillColor: ContentColor,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        fillColor.applyToPaint(this)
    }

    override val anchorPoint: PixelCoordinate
        get() = center

    override val bounds: PixelRect
        get() = PixelRect(center.x - radius, center.y - radius, center.x + radius, center.y + radius)

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        // The true flag joins the arc's ends to the centre, giving a wedge rather than a chord
        // segment.
        canvas.drawArc(bounds.toRectF(), startAngle.value, arcAngle.value, true, paint)
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean {
        // The tap is mapped by toDrawingFrame into the frame the wedge is drawn in, so it is
        // compared against the same coordinates.
        val local = toDrawingFrame(coordinate, transformMatrix)
        val dx = local.x.value - center.x.value
        val dy = local.y.value - center.y.value
        // Points beyond the radius miss before any angle work.
        if (hypot(dx, dy) > radius.value) return false
        // Canvas angles grow clockwise, which is the direction of +y on screen.
        val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        val sweep = arcAngle.value
        // The angle from the start is folded into 0..360; the second modulo undoes Kotlin's
        // negative remainders, e.g. angle -90 with start 45 gives (-135 % 360 + 360) % 360 = 225.
        val fromStart = ((angle - startAngle.value) % 360f + 360f) % 360f
        // A negative sweep opens counterclockwise, so it is measured back from the start, e.g.
        // start 0, sweep -90, angle -30 gives fromStart 330, and 360 - 330 = 30 <= 90 is a hit.
        return if (sweep >= 0) fromStart <= sweep else (360f - fromStart) <= -sweep
    }

    override fun move(dx: Pixel, dy: Pixel) {
        center.offset(dx, dy)
    }

    override fun toString(): String =
        "$TAG(contentId=$contentId, center=$center, radius=$radius, startAngle=$startAngle, arcAngle=$arcAngle)"
}
