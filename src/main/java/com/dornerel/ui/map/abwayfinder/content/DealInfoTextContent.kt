/*
 * Draws one line of deal text, centered on a pixel coordinate, over a filled background box with
 * rounded corners, and reports taps inside that box. The constructor sets up the paints, shortens
 * long text and computes the box once. move shifts the coordinate and rebuilds the box, and
 * isClickedOn rebuilds it before testing. draw reuses one Path to fill the box and then paints the
 * text, and the same box is returned as bounds.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat

import com.dornerel.coreui.util.dp
import com.dornerel.ui.map.abwayfinder.R

import kotlin.math.abs
import kotlin.math.max

import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.px

class DealInfoTextContent(
    context: Context,
    customContentId: ContentId,
    private val coordinate: PixelCoordinate,
    text: String,
    textColor: Int,
    private val textFontSize: Pixel,
    backgroundColor: Int,
    private val backgroundHorizontalPadding: Float = 4f.dp,
    private val backgroundVerticalPadding: Float = -(1f.dp),
    override val anchorPoint: PixelCoordinate = coordinate,
    maxCharacters: Int = DEFAULT_MAX_CHARACTERS,
    typeface: Typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_regular)
        ?: DEFAULT_TYPEFACE,
    configBlock: DrawingOptionsImpl.() -> Unit = {},
) : Content(customContentId, null, configBlock) {

    // Center alignment makes the x passed to drawText the horizontal middle of the text, which
    // matches the box that getTextBackgroundSize builds around the same x.
    private val textPaint = TextPaint().apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = textFontSize.value
        this.typeface = typeface
    }
    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
    }
    // The path and the rect are created once and reused on every draw and update.
    private val path = Path()
    private val backgroundRect = PixelRect()

    // Texts longer than maxCharacters are cut to a fixed width with a trailing ellipsis
    private val displayedText = if (text.length > maxCharacters) {
        val availableWidthPx = 150f
        // ellipsize measures with textPaint, so textPaint must be declared above this property.
        // Text of exactly maxCharacters characters is left whole.
        TextUtils.ellipsize(text, textPaint, availableWidthPx, TextUtils.TruncateAt.END)
            .toString()
    } else {
        text
    }

    // This block runs after the properties above are initialized in declaration order, because it
    // reads displayedText and textPaint. Moving it above them would make it read values that are
    // not yet set.
    init {
        updateBackgroundRect()
    }

    override fun draw(
        canvas: Canvas,
        transformMatrix: PixelMatrix,
        image: Bitmap?
    ) {
        // Reset clears the shape from the previous call. Without it, each draw would add another
        // rectangle to the same path.
        path.reset()
        path.addRoundRect(
            RectF(bounds.left.value, bounds.top.value, bounds.right.value, bounds.bottom.value),
            4f.dp,
            4f.dp,
            Path.Direction.CW
        )
        path.close()
        canvas.drawPath(path, backgroundPaint)

        // The baseline is lowered by a third of the font size so the glyphs sit roughly centered
        // on coordinate, which is also the vertical center of the box.
        drawLineOfText(
            canvas,
            displayedText,
            coordinate.x.value,
            coordinate.y.value + textFontSize.value / 3
        )
    }

    private fun drawLineOfText(canvas: Canvas, text: String, x: Float, y: Float) {
        canvas.drawText(text, x, y, textPaint)
    }

    private fun getTextBackgroundSize(x: Float, y: Float, text: String, paint: TextPaint): Rect {
        // Ascent is negative above the baseline, so abs gives its height. That height is used for
        // both the upper and lower half of the box around y.
        val textHeight = paint.fontMetrics.run { abs(ascent) }
        // The half-width is at least the text height, so short text still gets a box that is not
        // narrower than it is tall. For example, text 40px wide with ascent -12 gives max(20, 12)
        // = 20, and with 4px of horizontal padding the box spans x-24 to x+24.
        val textSize = max(paint.measureText(text) / 2, textHeight)
        // Edges are truncated to Int. The default negative vertical padding pulls the top and
        // bottom inward by 1dp each.
        return Rect(
            (x - textSize - backgroundHorizontalPadding).toInt(),
            (y - textHeight - backgroundVerticalPadding).toInt(),
            (x + textSize + backgroundHorizontalPadding).toInt(),
            (y + textHeight + backgroundVerticalPadding).toInt()
        )
    }

    override fun isClickedOn(
        coordinate: PixelCoordinate,
        transformMatrix: PixelMatrix
    ): Boolean {
        // The rect is rebuilt from the current coordinate before testing, so the hit area follows
        // the latest position.
        updateBackgroundRect()
        return backgroundRect.contains(coordinate)
    }

    private fun updateBackgroundRect() {
        getTextBackgroundSize(
            x = coordinate.x.value,
            y = coordinate.y.value,
            text = displayedText,
            paint = textPaint
        ).also {
            backgroundRect.set(
                left = it.left.px,
                top = it.top.px,
                right = it.right.px,
                bottom = it.bottom.px
            )
        }
    }

    override fun move(dx: Pixel, dy: Pixel) {
        // The box is recomputed so that bounds and hit tests follow the shifted coordinate.
        coordinate.offset(dx, dy)
        updateBackgroundRect()
    }

    // Returns the same backgroundRect instance, so callers see later updates through it.
    override val bounds: PixelRect
        get() = backgroundRect

    private companion object {
        private const val DEFAULT_MAX_CHARACTERS = 10
        private val DEFAULT_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
}
