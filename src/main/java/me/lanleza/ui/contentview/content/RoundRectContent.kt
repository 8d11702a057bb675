/*
 * Draws a filled rounded rectangle as content that has no image. Its bounds are the rectangle
 * itself. Clicks are mapped through toDrawingFrame, so any resisted scale or rotation is undone
 * before the hit test. Its anchor is rotateWithMapAround if given, else the rectangle's centre,
 * and it is read again on each access so it follows moves.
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

private const val TAG = "RoundRectContent"

/**
 * A filled rectangle with rounded corners. It resists scale and rotation about
 * [rotateWithMapAround] when given, else about its centre.
 */
class RoundRectContent(
    contentId: ContentId,
    private val rect: PixelRect,
    private val cornerRadius: Pixel,
    private val fillColor: ContentColor,
    private val rotateWithMapAround: PixelCoordinate? = null,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    // Built once per content. Anti-aliasing smooths the rounded corners, and the fill colour is
    // written into the paint at construction.
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        fillColor.applyToPaint(this)
    }

    override val anchorPoint: PixelCoordinate
        get() = rotateWithMapAround ?: rect.center

    override val bounds: PixelRect
        get() = rect

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        // The canvas already carries the content transform, so rect is drawn as it is and the
        // corner radius is in content pixels.
        canvas.drawRoundRect(rect.toRectF(), cornerRadius.value, cornerRadius.value, paint)
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean =
        rect.contains(toDrawingFrame(coordinate, transformMatrix))

    override fun move(dx: Pixel, dy: Pixel) {
        // Both the rectangle and the given anchor are moved in place, so the anchor keeps its
        // offset from the rectangle.
        rect.offset(dx, dy)
        rotateWithMapAround?.offset(dx, dy)
    }

    override fun toString(): String = "$TAG(contentId=$contentId, rect=$rect, cornerRadius=$cornerRadius)"
}
