/*
 * Draws a polyline as a round-capped stroke, optionally over a wider border stroke, and hit-tests
 * taps by their distance to the nearest segment. Bounds and hit reach both extend half the line
 * width plus the border width past the points. A path that does not rotate with the map sets
 * resistRotation at construction, which also makes its first point the anchor.
 */
package me.lanleza.ui.contentview.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getPx
import me.lanleza.ui.contentview.utils.px
import kotlin.math.hypot

private const val TAG = "PathContent"

/**
 * A line through [coordinates] with round joins and caps, [width] wide, with an optional border
 * [strokeWidth] wide on each side. With [isRotateWithMap] false it keeps its direction on screen,
 * turning about its first point.
 */
class PathContent(
    contentId: ContentId,
    private val coordinates: List<PixelCoordinate>,
    private val color: ContentColor,
    private val width: Pixel,
    private val strokeWidth: Pixel = 0.px,
    private val strokeColor: ContentColor? = null,
    private val isRotateWithMap: Boolean = true,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    init {
        if (!isRotateWithMap) {
            drawingOptions.resistRotation = true
        }
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        this@PathContent.color.applyToPaint(this)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeColor?.applyToPaint(this)
    }

    private val path = Path()

    override val anchorPoint: PixelCoordinate?
        get() = if (drawingOptions.resistScale || drawingOptions.resistRotation) coordinates.firstOrNull() else null

    override val bounds: PixelRect
        get() {
            // An empty path gets a default rectangle instead of failing in minOf.
            if (coordinates.isEmpty()) return PixelRect()
            // The padding is half the line plus the full border, since the border reaches
            // strokeWidth past each edge, e.g. width 6 and border 2 pad each side by 5.
            val half = width.value / 2 + strokeWidth.value
            return PixelRect(
                getPx(coordinates.minOf { it.x.value } - half),
                getPx(coordinates.minOf { it.y.value } - half),
                getPx(coordinates.maxOf { it.x.value } + half),
                getPx(coordinates.maxOf { it.y.value } + half)
            )
        }

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        if (coordinates.isEmpty()) return
        // The one Path is rebuilt on every draw, so points moved since the last frame are picked
        // up.
        path.reset()
        path.moveTo(coordinates[0].x.value, coordinates[0].y.value)
        for (index in 1 until coordinates.size) {
            path.lineTo(coordinates[index].x.value, coordinates[index].y.value)
        }
        if (strokeColor != null && strokeWidth.value > 0f) {
            // The border stroke is widened by the border on both sides and drawn first so the line
            // covers its middle, e.g. width 6 and border 2 give a 10-pixel stroke.
            borderPaint.strokeWidth = width.value + strokeWidth.value * 2
            canvas.drawPath(path, borderPaint)
        }
        linePaint.strokeWidth = width.value
        canvas.drawPath(path, linePaint)
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean {
        val local = toDrawingFrame(coordinate, transformMatrix)
        val reach = width.value / 2 + strokeWidth.value
        // A single point has no pairs for zipWithNext, so it is tested as a dot.
        if (coordinates.size == 1) {
            return hypot(local.x.value - coordinates[0].x.value, local.y.value - coordinates[0].y.value) <= reach
        }
        // An empty path yields no pairs and is never hit.
        return coordinates.zipWithNext().any { (start, end) -> distanceToSegment(local, start, end) <= reach }
    }

    override fun move(dx: Pixel, dy: Pixel) {
        coordinates.forEach { it.offset(dx, dy) }
    }

    private fun distanceToSegment(point: PixelCoordinate, start: PixelCoordinate, end: PixelCoordinate): Float {
        val segmentX = end.x.value - start.x.value
        val segmentY = end.y.value - start.y.value
        val lengthSquared = segmentX * segmentX + segmentY * segmentY
        // t is the tap's projection onto the segment, clamped to 0..1 so points past an end
        // measure to that end, e.g. segment (0,0)-(10,0) and point (14,3) give raw t 1.4, clamped
        // to 1, and distance 5; a zero-length segment uses its start and avoids dividing by zero.
        val t = if (lengthSquared == 0f) {
            0f
        } else {
            (((point.x.value - start.x.value) * segmentX + (point.y.value - start.y.value) * segmentY) / lengthSquared)
                .coerceIn(0f, 1f)
        }
        val closestX = start.x.value + t * segmentX
        val closestY = start.y.value + t * segmentY
        return hypot(point.x.value - closestX, point.y.value - closestY)
    }

    override fun toString(): String = "$TAG(contentId=$contentId, points=${coordinates.size}, width=$width)"
}
