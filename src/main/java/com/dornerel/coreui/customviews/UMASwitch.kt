/*
 * Draws a two-label pill switch on top of SwitchCompat. When the view is built from layout
 * attributes, readAttributes reads two style flags, recolors the track label paint and swaps in
 * the inner TrackDrawable and ThumbDrawable. TrackDrawable paints textOff in its left half and
 * textOn in its right half. ThumbDrawable paints the label for the current checked state, and both
 * use the companion's drawLabel to center text. The same flags choose the spoken strings in the
 * accessibility delegate, so the flags must be set before the drawables are created.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.dornerel.coreui.R

class UMASwitch : SwitchCompat {

    private var trackLabelPaint: Paint
    private var thumbLabelPaint: Paint
    /**
     * Both flags are only ever compared with == true, so null behaves like false; readAttributes
     * sets them, and ThumbDrawable's init and the accessibility delegate read them afterwards.
     */
    private var isPharmacyFragment:Boolean? = false
    private var isWeeklyAdDeals:Boolean?=false

    /**
     * No attributes reach this constructor, so readAttributes never runs, the stock SwitchCompat
     * drawables stay in place and the two paints are never used by drawLabel.
     */
    constructor(context: Context) : super(context) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())

        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            // Both flags still hold their initial false here, so every constructor starts the
            // track paint at colorPrimary; only readAttributes can pick the blue or gray color.
            color = if(isPharmacyFragment == true){
                ContextCompat.getColor(context,R.color.blue_text_color)
            } else {
                if(( isWeeklyAdDeals == true) ){
                    ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
                } else{
                    ContextCompat.getColor(context,R.color.colorPrimary)
                }
            }
        }

        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }
    }

    /**
     * Only this constructor calls readAttributes, and it does so after both paints exist, because
     * readAttributes writes trackLabelPaint.color.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())

        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            color = if(isPharmacyFragment == true){
                ContextCompat.getColor(context,R.color.blue_text_color)
            } else {
                if(( isWeeklyAdDeals == true) ){
                    ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
                } else{
                    ContextCompat.getColor(context,R.color.colorPrimary)
                }
            }
        }

        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }
        readAttributes(context, attrs)
    }

    /**
     * Unlike the two-argument constructor, this one does not call readAttributes, so the flags
     * stay false and the default drawables are kept.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())

        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            color = if(isPharmacyFragment == true){
                ContextCompat.getColor(context,R.color.blue_text_color)
            } else {
                if(( isWeeklyAdDeals == true) ){
                    ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
                } else{
                    ContextCompat.getColor(context,R.color.colorPrimary)
                }
            }
        }

        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }
    }

    /**
     * A null attrs leaves the view unchanged, with the default drawables and colorPrimary track
     * labels.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMASwitch)

            // The flags are read before the drawables are created because ThumbDrawable's init
            // reads isPharmacyFragment. For example, pharmacy true gives a blue track label and a
            // blue thumb, while weekly-ad true alone gives gray track labels and a colorPrimary
            // thumb.
            isPharmacyFragment = typedArray.getBoolean(R.styleable.UMASwitch_isPharmacyFragment,false)
            isWeeklyAdDeals = typedArray.getBoolean(R.styleable.UMASwitch_isWeeklyAdDeals,false)
            typedArray.recycle()

            trackLabelPaint.color = if(isPharmacyFragment == true){
                ContextCompat.getColor(context, R.color.blue_text_color)
            } else {
                if((isWeeklyAdDeals == true)){
                    ContextCompat.getColor(context, R.color.weekly_ad_deals_gray)
                } else{
                    ContextCompat.getColor(context, R.color.colorPrimary)
                }
            }

            // Override default values
            background = null
            trackDrawable = TrackDrawable()
            thumbDrawable = ThumbDrawable()
        }
    }

    /**
     * The thumb shows the text for the current state: textOn when checked, otherwise textOff.
     */
    private fun getThumbLabel(): CharSequence? {
        return if (isChecked)
            textOn
        else
            textOff
    }

    /**
     * The anonymous delegate reads isChecked and isWeeklyAdDeals each time it is called, so the
     * text it produces follows the switch's current state.
     */
    private fun getAccessibilityDelegateCompat(): AccessibilityDelegateCompat {
        return object : AccessibilityDelegateCompat() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                // Four strings are chosen by checked state and the weekly-ad flag. For example,
                // checked with the flag unset gives uma_switch_from_mobile_to_email, and unchecked
                // with the flag set gives uma_switch_from_deals_to_flyer.
                val switchPref = if (isChecked) {if(
                    (isWeeklyAdDeals == true)) {R.string.uma_switch_from_flyer_to_deals
                } else {R.string.uma_switch_from_mobile_to_email }}
                else { if(
                    (isWeeklyAdDeals == true)) {R.string.uma_switch_from_deals_to_flyer} else{
                    R.string.uma_switch_from_email_to_mobile} }
                // This writes the view's own contentDescription, so the value stays on the view
                // after the event is handled.
                host.contentDescription = context.getString(switchPref)
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // The node's description is the same fixed string in both states, and the click
                // action gets the uma_switch_toggle label in place of the default one.
                info.contentDescription = context.getString(R.string.uma_switch_selected)

                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(
                            R.string.uma_switch_toggle
                        )
                    )
                )
            }
        }
    }

    /**
     * The sizes apply only when readAttributes has installed TrackDrawable and ThumbDrawable. The track
     * takes the full view size and the thumb half the width, e.g. 200x60 gives a 100x60 thumb.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        (trackDrawable as? GradientDrawable)?.setSize(w, h)
        (thumbDrawable as? GradientDrawable)?.setSize(w / 2, h)
    }


    inner class ThumbDrawable : GradientDrawable() {
        private var thumbLabelBounds: Rect = Rect()

        init {
            // Only the pharmacy flag changes the thumb fill; the weekly-ad flag has no effect
            // here.
            val isBlueOrWhite = isPharmacyFragment == true
            setColor(
                ContextCompat.getColor(
                    context,
                    if(isBlueOrWhite) R.color.blue_text_color else  R.color.colorPrimary )
            )
        }

        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            // Padding shrinks r before the corner radius and the label bounds are taken from it.
            // For example, at a system density of 2, a 100x60 thumb loses 8 px top and bottom,
            // leaving a height of 44 and a radius of 22.
            setupPadding(r)
            cornerRadius = r.height() / 2f
            thumbLabelBounds.set(r)
        }

        /**
         * Dips are converted with the system display metrics, not the view context's metrics, and
         * the results are truncated to whole pixels.
         */
        private fun setupPadding(r: Rect) {
            val verticalPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                Resources.getSystem().displayMetrics
            ).toInt()

            r.top += verticalPadding
            r.right -= horizontalPadding
            r.bottom -= verticalPadding
            r.left += horizontalPadding
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // The label is drawn after the fill so that it sits on top of the thumb color.
            drawLabel(canvas, thumbLabelBounds, thumbLabelPaint, getThumbLabel())
            invalidate()
            requestLayout()
        }
    }

    inner class TrackDrawable : GradientDrawable() {
        private var textOffBounds: Rect = Rect()
        private var textOnBounds: Rect = Rect()

        init {
            setColor(ContextCompat.getColor(context, R.color.uma_white))
            // TRACK_STROKE_WIDTH is an Int in pixels, worked out once in the companion.
            setStroke(TRACK_STROKE_WIDTH, ContextCompat.getColor(context, R.color.coreui_switchcompat_border))
        }

        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            cornerRadius = r.height() / 2f

            textOffBounds.set(r)
            // Halving the right edge splits the bounds in two when left is 0. For example,
            // (0,0,200,60) gives off (0,0,100,60), and the offset then gives on (100,0,200,60).
            textOffBounds.right /= 2

            textOnBounds.set(textOffBounds)
            textOnBounds.offset(textOffBounds.right, 0)
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Both labels use trackLabelPaint, so they share one color and size.
            drawLabel(canvas, textOffBounds, trackLabelPaint, textOff)
            drawLabel(canvas, textOnBounds, trackLabelPaint, textOn)
            invalidate()
            requestLayout()
        }
    }

    companion object {
        /**
         * These values are computed once from the system metrics. The stroke is truncated, so 2
         * dip at a density of 2.75 gives 5 px.
         */
        val TRACK_STROKE_WIDTH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
        ).toInt()

        /**
         * The label sizes use dip, not sp, so the user's font scale does not change them.
         */
        val TRACK_LABEL_SIZE =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            )

        val THUMB_LABEL_SIZE =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            )

        // Draws the text centered inside the given bounds
        fun drawLabel(canvas: Canvas, bounds: Rect, paint: Paint, text: CharSequence?) {
            // A null label draws nothing.
            if (text == null) return

            val labelRect = RectF()
            labelRect.right = paint.measureText(text, 0, text.length)
            labelRect.bottom = paint.descent() - paint.ascent()
            // For example, for text 80 px wide with ascent -14 and descent 4 in bounds
            // (0,0,100,60), left becomes 50-40=10 and the baseline becomes 30-9+14=35.
            labelRect.left += bounds.centerX() - labelRect.centerX()
            labelRect.top += bounds.centerY() - labelRect.centerY() - paint.ascent()

            canvas.drawText(
                text.toString(),
                labelRect.left, labelRect.top,
                paint
            )
        }

        /**
         * Converts sp to pixels with the system display metrics, in the same way getDp2Px converts
         * dips.
         */
        private fun getSp2Px(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        private fun getDp2Px(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().displayMetrics
            )
        }
    }
}
