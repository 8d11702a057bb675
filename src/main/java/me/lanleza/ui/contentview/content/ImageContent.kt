package me.lanleza.ui.contentview.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.models.Scale
import me.lanleza.ui.contentview.utils.getContentId

private const val TAG = "ImageContent"

/**
 * For example, 100 / Scale(2f) gives Scale(50f).
 */
private operator fun Int.div(scale: Scale): Scale = Scale(this / scale.value)

/**
 * The image the view's image provider gives for [imageId], stretched over [rect]. Until the image
 * has loaded only the options' colour (if any) is drawn. It resists scale and rotation about
 * [rotateWithMapAround] when given, else about the rectangle's centre.
 */
class ImageContent(
    contentId: ContentId,
    imageId: String,
    private val rect: PixelRect,
    private val rotateWithMapAround: PixelCoordinate? = null,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, imageId, configBlock) {

    /**
     * The image [imageId] over [rect], with the image id as its content id, e.g. the map's own
     * background image.
     */
    constructor(imageId: String, rect: PixelRect, configBlock: (DrawingOptionsImpl) -> Unit) :
        this(imageId.getContentId(), imageId, rect, null, configBlock)

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val colorPaint = Paint().apply { style = Paint.Style.FILL }

    override val anchorPoint: PixelCoordinate
        get() = rotateWithMapAround ?: rect.center

    override val bounds: PixelRect
        get() = rect

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        val target = rect.toRectF()
        drawingOptions.color?.let { color ->
            colorPaint.color = color
            canvas.drawRect(target, colorPaint)
        }
        if (image != null && !image.isRecycled) {
            canvas.drawBitmap(image, null, target, imagePaint)
        }
    }

    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean =
        rect.contains(toDrawingFrame(coordinate, transformMatrix))

    override fun move(dx: Pixel, dy: Pixel) {
        rect.offset(dx, dy)
        rotateWithMapAround?.offset(dx, dy)
    }

    override fun toString(): String = "$TAG(contentId=$contentId, imageId=$imageId, rect=$rect)"
}
