package me.lanleza.ui.contentview.models

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.utils.getPx
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One item the content view draws, in content (map) pixels. [imageId] names the image the view asks
 * its image provider for and hands to [draw]; content without an image passes null. The
 * configBlock sets the drawing options once, at construction.
 *
 * Contents order by zOrder, then zPriority, so the view draws them from the lowest layer up.
 */
abstract class Content(
    val contentId: ContentId,
    val imageId: String?,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Comparable<Content> {

    val drawingOptions: DrawingOptionsImpl = DrawingOptionsImpl().apply(configBlock)

    /**
     * The point the content keeps still while it resists the map's scale or rotation; null draws
     * it with the map.
     */
    open val anchorPoint: PixelCoordinate? get() = null

    /**
     * The area the content covers, in content pixels, before any resist-scale or rotation.
     */
    abstract val bounds: PixelRect

    /**
     * Draws the content on a canvas already transformed to content pixels. [transformMatrix] is the
     * content-to-view transform; [image] is the bitmap for [imageId], or null while it loads.
     */
    abstract fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?)

    /**
     * [coordinate] is in content pixels.
     */
    abstract fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean

    abstract fun move(dx: Pixel, dy: Pixel)

    /**
     * A clicked content coordinate in the content's own drawing frame: undoes the resist-scale and
     * resist-rotation the view applies about [anchorPoint].
     */
    protected fun toDrawingFrame(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): PixelCoordinate {
        val anchor = anchorPoint ?: return coordinate
        val values = FloatArray(9)
        transformMatrix.copyInto(values)
        var dx = coordinate.x.value - anchor.x.value
        var dy = coordinate.y.value - anchor.y.value
        if (drawingOptions.resistScale) {
            val scale = drawingOptions.resistedScale(sqrt(values[Matrix.MSCALE_X].pow(2) + values[Matrix.MSKEW_Y].pow(2)))
            dx *= scale
            dy *= scale
        }
        if (drawingOptions.resistRotation) {
            val radians = atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])
            val rotatedX = dx * cos(radians) - dy * sin(radians)
            val rotatedY = dx * sin(radians) + dy * cos(radians)
            dx = rotatedX
            dy = rotatedY
        }
        return PixelCoordinate((anchor.x.value + dx).getPx(), (anchor.y.value + dy).getPx())
    }

    override fun compareTo(other: Content): Int {
        val byOrder = drawingOptions.zOrder.compareTo(other.drawingOptions.zOrder)
        return if (byOrder != 0) byOrder else drawingOptions.zPriority.compareTo(other.drawingOptions.zPriority)
    }
}
