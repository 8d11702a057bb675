/*
 * Dims the whole view with a semi-transparent layer and cuts a transparent hole over an anchor
 * view, so the anchor shows through while child views draw above. On each dispatchDraw it paints
 * the dim layer into a fresh bitmap and converts the anchor's window position into this overlay's
 * coordinates. It then erases a rectangle, rounded rectangle or circle there with a CLEAR paint
 * and draws the bitmap before the children. In circular mode with anchorExtendToView set, a second
 * circle and a joining rectangle widen the hole into a pill reaching that view. Setting anchorView
 * triggers a redraw; the other setters do not.
 */
package com.dornerel.mcommerce.android.customviews.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

class TooltipOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        const val COLOR_TRANSPARENT_BG = "#110C0C0C"
        const val COLOR_SEMI_TRANSPARENT_BG = "#A9070707"
        const val EDGE_SAFETY_PADDING = 5f
        const val DEFAULT_ELEVATION = 100f
        /**
         * Lives in the companion, so it is shared by every instance; used as both corner radii in
         * rounded-rectangle mode, in pixels as given.
         */
        var RECT_CORNER: Float = 15f
        /**
         * Grows the cut-out by this many pixels on all four sides in calculateRectClip, and is
         * likewise shared by every instance.
         */
        var ANCHOR_CLIP_MARGIN = 0f
    }

    var anchorView: View? = null
        set(value) {
            field = value
            invalidate()
        }
    private var horizontalPadding: Float = ANCHOR_CLIP_MARGIN
    var anchorExtendToView: View? = null
        set(value) {
            field = value
            horizontalPadding = 10f * Resources.getSystem().displayMetrics.density
        }
    private val overlaypaint: Paint
    var circularClipRadius: Float = 0f
        set(value) {
            // Stores the radius in pixels, so 20 on a density-2 screen becomes 40; a value of zero
            // or less turns circular clipping off and the rectangular path is used instead.
            field = Resources.getSystem().displayMetrics.density * value
            isCircularClip = value > 0
        }
    var edgeSafetyPadding: Float = 0f
        set(value) {
            // Converted to pixels the same way, so 5 becomes 10 at density 2.
            field = value * Resources.getSystem().displayMetrics.density
        }
    private lateinit var bitmapOverlay: Bitmap

    private var isCircularClip: Boolean = false
    var isRoundedRectToolTip: Boolean = false

    /**Paint properties for clipping overlay drawings*/
    private val clipPaint: Paint

    init {
        // A high elevation keeps the overlay above sibling views with lower elevation.
        elevation = DEFAULT_ELEVATION
        layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        overlaypaint = Paint().apply {
            color = Color.parseColor(COLOR_SEMI_TRANSPARENT_BG)
        }
        clipPaint = Paint().apply {
            color = Color.parseColor(COLOR_TRANSPARENT_BG)
            // Use Android's CLEAR Xfermode
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
            isDither = true
        }
        isClickable = true // disable propagating touch event to other view
        isFocusable = true // for accessibility
    }

    /**Override dispatchDraw to make sure the drawing always on top of child view*/
    override fun dispatchDraw(canvas: Canvas) {
        // The overlay is drawn first and the children after it, so tooltip children stay fully
        // visible above the dim layer.
        drawOverlay(canvas)
        super.dispatchDraw(canvas)
    }

    private fun drawOverlay(canvas: Canvas) {
        // With no anchor nothing is drawn, yet the overlay still takes touches because it is
        // clickable.
        anchorView?.let { anchor ->
            if (isCircularClip)
                drawCircularShapeClip(anchor, canvas)
            else
                drawRectangularShapeClip(anchor, canvas)
        }

    }

    private fun drawRectangularShapeClip(anchor: View, canvas: Canvas) {
        // Drawing off-screen lets the CLEAR paint erase only pixels of the dim layer, not what is
        // already on the real canvas; a new bitmap is allocated on every draw.
        bitmapOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmapOverlay)

        bitmapCanvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), overlaypaint)
        // Both rects are in window coordinates; calculateRectClip subtracts the overlay origin, so
        // an anchor at (300, 500) in an overlay at (0, 100) gives a cut-out starting at (300,
        // 400).
        val parentRect = calculateRectInScreen(this)
        val rectClip = calculateRectInScreen(anchor)
        val overlayRectF = calculateRectClip(anchor, rectClip, parentRect)


        if (isRoundedRectToolTip) {
            bitmapCanvas.drawRoundRect(overlayRectF, RECT_CORNER, RECT_CORNER, clipPaint)
        } else {
            bitmapCanvas.drawRect(overlayRectF, clipPaint)
        }

        // draw to the foreground
        canvas.drawBitmap(bitmapOverlay, 0f, 0f, overlaypaint)

        // The field is reassigned on the next draw, so the recycled bitmap is not read again.
        bitmapOverlay.recycle()
    }

    //Draw the clipping on the canvas
    private fun drawCircularShapeClip(anchor: View, canvas: Canvas) {
        // Going through the setter, this stays at 5 times the density even if anchorExtendToView
        // is later cleared, because nothing resets it.
        if (anchorExtendToView != null) {
            edgeSafetyPadding = EDGE_SAFETY_PADDING
        }

        bitmapOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmapOverlay)

        bitmapCanvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), overlaypaint)
        val parentRect = calculateRectInScreen(this)
        val rectClip = calculateRectInScreen(anchor)
        val overlayRectF = calculateRectClip(anchor, rectClip, parentRect)
        //The anchor circle is shifted left by edgeSafetyPadding
        bitmapCanvas.drawCircle(
            overlayRectF.centerX() - edgeSafetyPadding,
            overlayRectF.centerY(),
            circularClipRadius,
            clipPaint
        )

        // The second circle is shifted right by the padding, mirroring the anchor circle's
        // leftward shift.
        anchorExtendToView?.let {
            val rectExtendClip = calculateRectInScreen(it)
            val extendRectF = calculateRectClip(it, rectExtendClip, parentRect)
            bitmapCanvas.drawCircle(
                extendRectF.centerX() + edgeSafetyPadding,
                extendRectF.centerY(),
                circularClipRadius,
                clipPaint
            )

            // The bar fills the gap between the two circles so the hole reads as one pill shape.
            val rectF = calculateRectExtendView(overlayRectF, extendRectF)
            bitmapCanvas.drawRect(rectF, clipPaint)
        }

        // draw to the foreground
        canvas.drawBitmap(bitmapOverlay, 0f, 0f, overlaypaint)
        bitmapOverlay.recycle()
    }

    //Care of maximum bound of the clipping is our anchor view
    private fun calculateRectClip(
        anchor: View,
        rectClip: RectF,
        parentRect: RectF
    ): RectF {
        // Width and height come from the measured size, so the result is only meaningful once the
        // anchor has been measured.
        val anchorLeft = rectClip.left - parentRect.left
        val anchorTop = rectClip.top - parentRect.top

        val startX = anchorLeft - (ANCHOR_CLIP_MARGIN)
        val startY = anchorTop - (ANCHOR_CLIP_MARGIN)
        val endX = anchorLeft + anchor.measuredWidth + (ANCHOR_CLIP_MARGIN)
        val endY = anchorTop + anchor.measuredHeight + ANCHOR_CLIP_MARGIN
        return RectF(
            startX,
            startY,
            endX,
            endY
        )
    }

    //Get the RectF on the screen
    private fun calculateRectInScreen(view: View): RectF {
        // getLocationInWindow fills the array with the x and y of the view's top-left corner in
        // window coordinates.
        val positions = IntArray(2).apply {
            view.getLocationInWindow(this)
        }
        val positionX = positions[0]
        val positionY = positions[1]

        val targetRect = RectF(
            positionX.toFloat(),
            positionY.toFloat(),
            (positionX + view.measuredWidth).toFloat(),
            (positionY + view.measuredHeight).toFloat()
        )

        return targetRect
    }

    //The design logic to create extends clip path between the anchor and the extend-to view
    private fun calculateRectExtendView(
        overlayRectF: RectF,
        extendRectF: RectF
    ): RectF {
        // With anchor centre x 100, extend centre x 300, padding 10, radius 40 and both centres at
        // y 200, the bar spans 90 to 310 across and 160 to 240 down.
        val leftRectF = overlayRectF.centerX() - edgeSafetyPadding
        val topRectF = overlayRectF.centerY() - circularClipRadius
        val rightRectF = extendRectF.centerX() + edgeSafetyPadding
        val bottomRectF = extendRectF.centerY() + circularClipRadius
        return RectF(
            leftRectF,
            topRectF,
            rightRectF,
            bottomRectF
        )
    }

    fun remove() {
        // Only the children are removed; the overlay itself stays attached and keeps drawing while
        // anchorView is set.
        removeAllViews()
    }
}
