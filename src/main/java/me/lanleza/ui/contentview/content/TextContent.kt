/*
 * Draws one or more centred text lines, optionally outlined and on a rounded background, and uses
 * its padded text box for both bounds and hit-testing. Sizes come from the text paint: line height
 * is the font spacing and width is the widest measured line. The background padding is a fixed dp
 * amount scaled by the screen density. The outline is drawn under the text at the same baseline,
 * so only its outer half shows around the glyphs.
 */
package me.lanleza.ui.contentview.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.getPx
import me.lanleza.ui.contentview.utils.px

private const val TAG = "TextContent"

/**
 * A single bold default is built once and shared by all instances.
 */
private val DEFAULT_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

/**
 * Lines of text centred on [coordinate], one under the other, with an optional outline, on an
 * optional rounded background box. It resists scale and rotation about [anchor].
 */
class TextContent(
    context: Context,
    contentId: ContentId,
    private val coordinate: PixelCoordinate,
    private val textSize: Pixel,
    private val text: List<String>,
    textColor: Int,
    backgroundColor: Int? = null,
    strokeWidth: Pixel = 0.px,
    strokeColor: Int? = null,
    private val anchor: PixelCoordinate = coordinate,
    typeface: Typeface = DEFAULT_TYPEFACE,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(contentId, null, configBlock) {

    private val density = context.resources.displayMetrics.density
    // For example, density 2 gives 8 pixels of padding.
    private val padding = BACKGROUND_PADDING_DP * density

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        this.textSize = this@TextContent.textSize.value
        this.typeface = typeface
    }

    /**
     * An outline under the text, in [strokeColor] or else the text colour; none at zero width.
     */
    private val strokePaint = if (strokeWidth.value > 0f) {
        // The copy keeps the text paint's size, alignment and typeface, so the outline lines up
        // with the glyphs.
        TextPaint(textPaint).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth.value
            strokeJoin = Paint.Join.ROUND
            color = strokeColor ?: textColor
        }
    } else {
        null
    }

    private val backgroundPaint = backgroundColor?.let { bgColor ->
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
    }

    private val lineHeight: Float
        get() = textPaint.fontSpacing

    override val anchorPoint: PixelCoordinate
        get() = anchor

    override val bounds: PixelRect
        get() {
            // The width is half the widest line plus padding; with no lines it is zero, leaving
            // only the padding.
            val halfWidth = (text.maxOfOrNull { textPaint.measureText(it) } ?: 0f) / 2 + padding
            // For example, two lines at 20-pixel spacing with 8 pixels of padding give a half
            // height of 28.
            val halfHeight = lineHeight * text.size / 2 + padding
            return PixelRect(
                getPx(coordinate.x.value - halfWidth),
                getPx(coordinate.y.value - halfHeight),
                getPx(coordinate.x.value + halfWidth),
                getPx(coordinate.y.value + halfHeight)
            )
        }

    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        backgroundPaint?.let { paint ->
            canvas.drawRoundRect(bounds.toRectF(), padding, padding, paint)
        }
        // The block of lines is centred vertically; each baseline sits a descent above its line's
        // bottom.
        val top = coordinate.y.value - lineHeight * text.size / 2
        text.forEachIndexed { index, line ->
            val baseline = top + lineHeight * (index + 1) - textPaint.descent()
            // The outline goes first so the fill is painted over its inner half.
            strokePaint?.let { canvas.drawText(line, coordinate.x.value, baseline, it) }
            canvas.drawText(line, coordinate.x.value, baseline, textPaint)
        }
    }

    // The whole padded box is clickable, whether or not a background is drawn.
    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean =
        bounds.contains(toDrawingFrame(coordinate, transformMatrix))

    override fun move(dx: Pixel, dy: Pixel) {
        coordinate.offset(dx, dy)
        // The anchor defaults to the same object as coordinate, and it is offset only when it is a
        // different object, so a shared one is not offset twice.
        if (anchor !== coordinate) {
            anchor.offset(dx, dy)
        }
    }

    override fun toString(): String = "$TAG(contentId=$contentId, coordinate=$coordinate, text=$text)"

    private companion object {
        private const val BACKGROUND_PADDING_DP = 4f
    }
}
