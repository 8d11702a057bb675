/*
 * Draws a vertical list of horizontal rating rows inside a single LinearLayout that the
 * constructors create. Each row is inflated from a layout, one per Bar. The attribute constructor
 * reads styling values and the show-label, show-raters and animation flags before initLayout runs,
 * so the animation flag decides the parent's layout transition. createRatingBars builds Bar
 * objects from two parallel arrays and passes them to addBar. addBar records each bar in mBars
 * and, for non-null bars, inflates and draws a row. Row clicks go to an optional
 * OnBarClickListener, and clearAll empties both the list and the rows.
 */
package com.dornerel.coreui.customviews.horizontalProgressBarGraph

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.util.CoreUIUtils

class UMAReviewProgressBarGraph : FrameLayout {
    private var mCtx: Context? = null
    /**
     * False until the first row is drawn; draw gives every later row a top margin of mBarSpaces,
     * so the first row sits flush with the top.
     */
    private var isBarAdded = false
    private var mLinearParentLayout: LinearLayout? = null
    private var onBarClickListener: OnBarClickListener? = null
    private var isShowLabel = true
    private var isShowRaters = true
    private var isShowAnimation = true
    /**
     * Every bar passed to addBar, nulls included, in call order; its size is the next position, so
     * null entries count toward the mNumOfBars limit without getting a row.
     */
    private val mBars: MutableList<Bar?> = ArrayList()

    private var mBarColor = 0
    private var mBarTextSize = 0
    private var mBarTextColor = 0
    private var mBarMaxValue = 0
    private var mBarSpaces = 0
    /**
     * Upper bound on bars accepted by addBar; the one-argument constructor leaves it at 0, so
     * addBar drops every bar until createRatingBars sets it.
     */
    private var mNumOfBars = 0
    private var defaultBarSpace = 5
    private var defaultNumOfBars = 5

    constructor(mCtx: Context) : super(mCtx) {
        this.mCtx = mCtx
        initLayout()
    }

    constructor(mCtx: Context, attrs: AttributeSet?) : super(mCtx, attrs) {
        this.mCtx = mCtx
        val ta = mCtx.obtainStyledAttributes(attrs, R.styleable.UMAReviewProgressBarGraph, 0, 0)
        mBarColor = ta.getColor(R.styleable.UMAReviewProgressBarGraph_barColor, ContextCompat.getColor(context, R.color.default_uma_progressbar_color))

        // The pixel size is turned back into a dp figure and stored; draw later hands that number
        // to TextView.textSize, which reads it as sp.
        mBarTextSize = CoreUIUtils.convertPixelsToDp(ta.getDimensionPixelSize(R.styleable.UMAReviewProgressBarGraph_text_size, CoreUIUtils.convertDpToPixel(15, mCtx).toInt()), mCtx)
                .toInt()

        mBarTextColor = ta.getColor(R.styleable.UMAReviewProgressBarGraph_text_color, ContextCompat.getColor(context, R.color.default_uma_progressbar_text_color))
        mBarMaxValue = ta.getInt(R.styleable.UMAReviewProgressBarGraph_max_value, 0)
        mBarSpaces = ta.getDimensionPixelSize(R.styleable.UMAReviewProgressBarGraph_spaces, CoreUIUtils.convertDpToPixel(defaultBarSpace, mCtx).toInt())
        isShowLabel = ta.getBoolean(R.styleable.UMAReviewProgressBarGraph_show_label, true)
        isShowRaters = ta.getBoolean(R.styleable.UMAReviewProgressBarGraph_show_raters, true)
        isShowAnimation = ta.getBoolean(R.styleable.UMAReviewProgressBarGraph_animation, true)
        mNumOfBars = defaultNumOfBars
        ta.recycle()
        initLayout()
    }

    private fun initLayout() {
        mLinearParentLayout = LinearLayout(mCtx)
        mLinearParentLayout!!.orientation = LinearLayout.VERTICAL
        mLinearParentLayout!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mLinearParentLayout!!.gravity = Gravity.START
        // With a LayoutTransition, rows animate as they are added to or removed from the parent.
        mLinearParentLayout!!.layoutTransition = if (isShowAnimation) LayoutTransition() else null

        addView(mLinearParentLayout)
    }

    /**
     * Creates one Bar per index from labels[i] and raters[i], so both arrays need at least
     * numOfBars entries. Existing bars are kept: with 5 bars already present and numOfBars 5, each
     * new bar fails addBar's position check and is dropped, so clearAll must run first to replace
     * them.
     */
    fun createRatingBars(numOfBars: Int, labels: Array<String>,
                         raters: Array<Int>) {

        mNumOfBars = numOfBars

        for (starIndex in 0 until numOfBars) {
            val bar = Bar()
            bar.raters = raters[starIndex]
            bar.starLabel = labels[starIndex]

            addBar(bar)
        }
    }

    private fun createBar(bar: Bar) {
        val inflater = LayoutInflater.from(mCtx)
        // Inflating against the parent with attachToRoot false gives the row LinearLayout margin
        // params, which draw casts to MarginLayoutParams; the row is attached later, by draw.
        val placeHolder = inflater.inflate(R.layout.bar,
                mLinearParentLayout, false)
        ViewCompat.setAccessibilityDelegate(placeHolder, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The row still has a click listener, but the click and long-click actions are
                // hidden so screen readers announce only the description.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
                info.isLongClickable = false

                // Rebuilt each time node info is created, so it reflects the bar's current label
                // and its raters value shown as a percentage.
                host.contentDescription = mCtx?.resources?.getString(
                    R.string.core_ui_review_progress_bar_talkback_txt,
                    bar.starLabel.toString(),
                    "${bar.raters}%"
                )
                info.contentDescription = host.contentDescription
            }
        })

        draw(null, bar, placeHolder)
    }

    private fun draw(
        initialBar: Bar?,
        bar: Bar,
        view: View
    ) {
        // Posted so the progress bar is set only after the row has been attached and laid out.
        view.post {
            (view.findViewById<View>(R.id.umaProgressBar) as UmaHorizontalProgressBar).setProgressPercentage(bar.raters, false)
        }
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        if (isShowLabel) {
            val labelTextView: TextView = view.findViewById<TextView>(R.id.labelTv)
            if (bar.starLabel != null) labelTextView.text = bar.starLabel

            labelTextView.textSize = mBarTextSize.toFloat()
            labelTextView.setTextColor(mBarTextColor)

        } else {
            view.findViewById<View>(R.id.labelTv).visibility = GONE
        }
        if (isShowRaters) {
            val sectionProgress = view.findViewById<View>(R.id.ratersTv) as TextView
            if (bar.raters != null) {
                sectionProgress.setText("${bar.raters}%")
            }
        }

        // The listener field is read at click time, so a listener set after the rows exist still
        // receives clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(view
        ) { _ ->
            if (onBarClickListener != null) {
                onBarClickListener!!.onBarClick(bar)
            }
        }
        // Lets code holding a row view get its Bar back.
        view.tag = bar
        // A null initialBar means a new row: it is appended, with a top margin unless it is the
        // first. Otherwise the existing view is only refreshed in place.
        if (initialBar == null) {
            if (isBarAdded) layoutParams.topMargin = mBarSpaces
            mLinearParentLayout?.addView(view)
        }
        isBarAdded = true
    }

    fun addBar(bar: Bar?) {
        // Uses the current list size as the position, so the bar is accepted only while fewer than
        // mNumOfBars bars have been added.
        addBar(mBars.size, bar)
    }

    fun addBar(position: Int, bar: Bar?) {
        // Positions 0 up to but not including mNumOfBars pass. The position is only checked, and
        // the bar is always appended.
        if (position >= mNumOfBars) return
        mBars.add(bar)
        if (bar != null) {
            if (mLinearParentLayout?.height == 0) createBar(bar) else {
                createBar(bar)
            }
        }
    }

    fun clearAll() {
        mBars.clear()
        mLinearParentLayout?.removeAllViews()
        // Reset so the next first row again gets no top margin; mNumOfBars keeps its value.
        isBarAdded = false
    }

    fun setOnBarClickListener(onBarClickListener: OnBarClickListener?) {
        this.onBarClickListener = onBarClickListener
    }

    interface OnBarClickListener {
        fun onBarClick(bar: Bar?)
    }

    companion object {
        val STYPE1 = arrayOf("5 ", "4 ", "3 ", "2 ", "1 ")
    }
}
