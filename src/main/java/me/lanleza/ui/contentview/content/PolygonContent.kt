/*
 * Draws a closed filled polygon and hit-tests taps with even-odd ray casting. With a border, the
 * outline is filled in the border colour and the polygon shrunk by insetPolygon is filled over it,
 * leaving a band strokeWidth wide. One Path object is reused for every shape drawn. Fewer than
 * three points draw nothing and are never hit.
 */
package me.lanleza.ui.contentview.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentColor
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getPx
import me.lanleza.ui.contentview.utils.insetPolygon
import me.lanleza.ui.contentview.utils.px

private const val TAG = "PolygonContent"

/**
 * A filled polygon through [pixelCoordinates]. With a border, the border colour fills the outline
 * and the fill colour the polygon inset by [strokeWidth].
 */
class PolygonContent(
    contentId: ContentId,
    private val pixelCoordinates: List<PixelCoordinate>,
    private val color: ContentColor,
    private val strokeWidth: Pixel = 0.px,
    private val strokeColor: ContentColor? = null,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this@PolygonContent.color.applyToPaint(this)
    }

    // This paint fills, because the border shows as the margin between the full shape and the
    // inset one.
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeColor?.applyToPaint(this)
    }

    private val path = Path()

    override val bounds: PixelRect
        get() {
            // The bounds are the points' extent only; the border lies inside the outline, so it
            // adds nothing.
            if (pixelCoordinates.isEmpty()) return PixelRect()
            return PixelRect(
                getPx(pixelCoordinates.minOf { it.x.value }),
                getPx(pixelCoordinates.minOf { it.y.value }),
                getPx(pixelCoordinates.maxOf { it.x.value }),
                getPx(pixelCoordinates.maxOf { it.y.value })
            )
        }

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        if (pixelCoordinates.size < 3) return
        val vertices = pixelCoordinates.map { PointF(it.x.value, it.y.value) }
        if (strokeColor != null && strokeWidth.value > 0f) {
            // The full outline goes first in the border colour, and this path is drawn before
            // toPath is called again for the inset.
            canvas.drawPath(vertices.toPath(), borderPaint)
            // A polygon too thin for the inset keeps only its border.
            insetPolygon(vertices, strokeWidth.value)?.let { inner ->
                canvas.drawPath(inner.toPath(), fillPaint)
            }
        } else {
            canvas.drawPath(vertices.toPath(), fillPaint)
        }
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean {
        if (pixelCoordinates.size < 3) return false
        val x = coordinate.x.value
        val y = coordinate.y.value
        // Even-odd ray casting to the right of the point.
        var inside = false
        // Starting from the last point makes the final edge run back to the first point, closing
        // the polygon.
        var previous = pixelCoordinates.last()
        for (current in pixelCoordinates) {
            // An edge counts only if it straddles the tap's y. The strict comparison puts a vertex
            // on the line on one side only, so a ray through a vertex is not counted twice. A
            // horizontal edge never crosses, which keeps the division below from being zero.
            val crosses = (current.y.value > y) != (previous.y.value > y)
            if (crosses) {
                // crossingX is where the edge meets the horizontal line; only crossings right of
                // the tap toggle, e.g. a 0..10 square tapped at (5,5) crosses only its right edge
                // at x=10, so the tap is inside.
                val crossingX = current.x.value +
                    (y - current.y.value) * (previous.x.value - current.x.value) / (previous.y.value - current.y.value)
                if (x < crossingX) inside = !inside
            }
            previous = current
        }
        return inside
    }

    override fun move(dx: Pixel, dy: Pixel) {
        pixelCoordinates.forEach { it.offset(dx, dy) }
    }

    // Rebuilds the one shared Path, so each result must be drawn before the next call; it reads
    // this[0], so callers keep at least three points.
    private fun List<PointF>.toPath(): Path {
        path.reset()
        path.moveTo(this[0].x, this[0].y)
        for (index in 1 until size) {
            path.lineTo(this[index].x, this[index].y)
        }
        path.close()
        return path
    }

    override fun toString(): String = "$TAG(contentId=$contentId, points=${pixelCoordinates.size})"
}
