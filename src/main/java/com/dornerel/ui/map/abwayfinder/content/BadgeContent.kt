/*
 * Draws a text badge at a coordinate, as a circle for labels of up to two characters or a rounded
 * rectangle for longer ones, with an optional stroked outline behind the text. The paints'
 * colours, typeface and alignment are set once in init, while draw sets the text sizes on every
 * call, paints the shape and text, and records the shape's extent in backgroundRect. bounds,
 * isClickedOn and move all work on that rectangle, so hit-testing reflects the most recent draw,
 * and move shifts both the coordinate and the rectangle together.
 */
package com.dornerel.ui.map.abwayfinder.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import com.dornerel.coreui.util.dp
import com.dornerel.coreui.util.sp
import com.dornerel.ui.map.abwayfinder.R

import me.lanleza.ui.contentview.DrawingOptionsImpl
import me.lanleza.ui.contentview.models.Content
import me.lanleza.ui.contentview.models.ContentId
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelCoordinate
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.PixelRect
import me.lanleza.ui.contentview.utils.px

class BadgeContent(
    context: Context,
    customContentId: ContentId,
    private val coordinate: PixelCoordinate,
    /**
     * The size in pixels to use for drawing the text, defaults to 12sp.
     */
    private val fontSize: Pixel = BADGE_TEXT_SIZE,
    /**
     * The width used for drawing any borders (if applicable), defaults to 1px
     */
    private val strokeWidth: Pixel = 1.px,
    private val badge: String,
    @ColorInt color: Int = Color.WHITE,
    @ColorInt bgColor: Int,
    @ColorInt borderColor: Int? = null,
    private val radius: Float = RADIUS.value,
    typeface: Typeface? = ResourcesCompat.getFont(context, R.font.nunito_sans_bold),
    override val anchorPoint: PixelCoordinate = coordinate,
    configBlock: DrawingOptionsImpl.() -> Unit = {}
) : Content(customContentId, null, configBlock) {

    //region Fields
    private val paint = TextPaint()
    private val borderPaint = TextPaint()
    // True only when a borderColor is supplied; it gates both the borderPaint setup in init and
    // the outline pass in draw.
    private val drawBorder = borderColor != null
    // Filled in by draw, so bounds and hit-testing only describe the badge after it has been drawn
    // at least once.
    private val backgroundRect = PixelRect()
    private val bgPaint = TextPaint()
    //endregion

    //region Initialization
    init {
        paint.apply {
            this.color = color
        }
        bgPaint.apply {
            this.color = bgColor
        }
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.isAntiAlias = true
        if (drawBorder) {
            borderColor?.let { borderPaint.color = it }
            bgPaint.bgColor = bgColor
            borderPaint.style = Paint.Style.STROKE
            borderPaint.textAlign = Paint.Align.CENTER
            borderPaint.typeface = typeface
            borderPaint.isAntiAlias = true
        }
    }
    //endregion

    //region Overrides
    override fun draw(canvas: Canvas, transformMatrix: PixelMatrix, image: Bitmap?) {
        // Text sizes are applied on each draw rather than in init, so the paints always match
        // fontSize at the moment of drawing.
        paint.textSize = fontSize.value

        if (drawBorder) {
            borderPaint.textSize = fontSize.value
            borderPaint.strokeWidth = strokeWidth.value
        }

        // Add shadow
        bgPaint.setShadowLayer(1f, -1f, 1f, Color.LTGRAY)
        // Drops the centre-aligned baseline below the badge centre so the glyphs sit roughly in
        // the middle; for a 36px font the baseline lands 12px below coordinate.y.
        val vertical = fontSize.value / 3

        var horizontal = 0f
        // Two characters or fewer fit inside the circle, and the stored rect is the square around
        // it, 2 × radius on each side.
        if (badge.length <= 2) {
            canvas.drawCircle(coordinate.x.value, coordinate.y.value, radius, bgPaint)
            backgroundRect.set((coordinate.x.value - radius).px, (coordinate.y.value - radius).px, (coordinate.x.value + radius).px, (coordinate.y.value + radius).px)
        } else {
            // Wider labels shift the shape right by horizontal while widening it, so its left edge
            // stays at x − 12dp in both cases: 3 characters span x − 12dp to x + 20dp, and 4 or
            // more span x − 12dp to x + 28dp.
            var roundedRectWidth = ROUNDED_RECT_WIDTH_DEFAULT.value
            horizontal = 4.dp
            // For badges with more than 3 characters, increase the width
            if (badge.length > 3) {
                roundedRectWidth = ROUNDED_RECT_WIDTH_EXTRA.value
                horizontal = 8.dp
            }
            canvas.drawRoundRect(coordinate.x.value - (roundedRectWidth / 2) + horizontal, coordinate.y.value + (ROUNDED_RECT_HEIGHT.value / 2), coordinate.x.value + (roundedRectWidth / 2) + horizontal, coordinate.y.value - (ROUNDED_RECT_HEIGHT.value / 2), radius, radius, bgPaint)
            // The stored rect uses the smaller y as its top so that contains checks work against
            // it.
            backgroundRect.set((coordinate.x.value - (roundedRectWidth / 2) + horizontal).px, (coordinate.y.value - (ROUNDED_RECT_HEIGHT.value / 2)).px, (coordinate.x.value + (roundedRectWidth / 2) + horizontal).px, (coordinate.y.value + (ROUNDED_RECT_HEIGHT.value / 2)).px)
        }

        // Draw the text centered on the badge
        if (drawBorder) {
            // The outline is drawn first so the filled text is painted over it; both use the same
            // horizontal shift as the shape so the text stays centred on it.
            canvas.drawText(badge, coordinate.x.value + horizontal, coordinate.y.value + vertical, borderPaint)
        }
        canvas.drawText(badge, coordinate.x.value + horizontal, coordinate.y.value + vertical, paint)
    }

    override val bounds: PixelRect
        get() = backgroundRect

    // transformMatrix is not used, so the coordinate is compared directly with the rect recorded
    // in draw.
    override fun isClickedOn(coordinate: PixelCoordinate, transformMatrix: PixelMatrix): Boolean =
        backgroundRect.contains(coordinate)


    // Offsetting the rect too keeps bounds and hit-testing in step with the new position before
    // the next draw recomputes it.
    override fun move(dx: Pixel, dy: Pixel) {
        coordinate.offset(dx, dy)
        backgroundRect.offset(dx, dy)
    }

    override fun toString(): String =
        "BadgeContent(coordinate=$coordinate, fontSize=$fontSize, strokeWidth=$strokeWidth, anchorPoint=$anchorPoint, labelText=$badge, drawBorder=$drawBorder)"
    //endregion

    private companion object {
        /**
         * Default circle radius of badge, overridable via constructor.
         */
        private val RADIUS = 10.dp.px
        /**
         * Shape sizes are given in dp and converted to px, so the badge keeps the same physical
         * size across screen densities.
         */
        private val ROUNDED_RECT_HEIGHT = 20.dp.px
        private val ROUNDED_RECT_WIDTH_DEFAULT = 32.dp.px
        private val ROUNDED_RECT_WIDTH_EXTRA = 40.dp.px

        /**
         * The size in sp to use for drawing the badge text if fontSize not provided, defaults to 12sp.
         */
        private val BADGE_TEXT_SIZE = 12.sp.px
    }
}
