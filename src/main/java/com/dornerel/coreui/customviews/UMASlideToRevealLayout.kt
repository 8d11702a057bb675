package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.dornerel.coreui.R
import kotlin.math.abs

/**
 * UMASlideToRevealLayout is a frame layout view that contains two children views:
 * - overlayView - the front view of layout
 * - underlayView - the back view of layout revealed with a slide left gesture
 * [overlayView] is draggable to left, when dragged right it snaps back over [underlayView]
 *
 * attributes:
 * - underlayView - required
 * - overlayView - required
 * - underlayContextMenuItems - They will be added as accessibilityActions to [overlayView]
 *
 */

class UMASlideToRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private lateinit var underlayView: View
    private lateinit var overlayView: View

    private val slidingForceThreshold = 1000.0 // release velocity beyond which the overlay settles by fling direction
    private var stateChangeListener: OnSlideStateChangeListener? = null
    var isSlideEnabled = true
    var isUnderlayOpen = false

    private val underlayViewId: Int
    private val overlayViewId: Int

    // layout width from onSizeChanged, used as the horizontal drag range
    private var actualUnderlayViewWidth = 0
    private val overlayTranslationX: Float

    private lateinit var dragHelper: ViewDragHelper
    private lateinit var gestureDetector: GestureDetectorCompat
    private val gestureDetectorCallBack: GestureDetector.OnGestureListener = GestureDetectorCallBack.getGestureListener(this)


    companion object {
        const val STATE_CLOSED = 1
        const val STATE_OPENED = 2
        const val STATE_DRAGGING = 3

        private const val CLOSE_POSITION = 0 // position of overlay view is the only functional position marker
    }

    /**
     * The overlay stops overlayTranslationX pixels short of uncovering the whole underlay, leaving
     * that much of it over the underlay.
     */
    private fun getUnderlayViewWidth(): Int {
        return underlayView.width - overlayTranslationX.toInt()
    }

    private val underlayViewActions: Array<CharSequence>?
    private var onContextMenuClick: OnContextMenuClick? = null

    // its more consistent solution then using overlayView.left || overlayView.right
    private var recentOverlayPosition = 0
    private var recentDragState = 0

    private val dragHelperCallback = object : ViewDragHelper.Callback() {

        /**
         * Tracks drag state transitions and notifies [stateChangeListener].
         */
        override fun onViewDragStateChanged(newState: Int) {
            // ViewDragHelper can repeat a state, and repeats must not send duplicate events.
            if (newState == recentDragState) {
                return
            }
            // CLOSED or OPENED is reported only when a drag or settle ends. isDragging() here
            // still sees the previous state, so it reports true. A rest position matching neither
            // check sends neither event.
            if (((recentDragState == ViewDragHelper.STATE_DRAGGING || recentDragState == ViewDragHelper.STATE_SETTLING)
                        && newState == ViewDragHelper.STATE_IDLE)
            ) {
                if (isClosed()) {
                    isUnderlayOpen = !isClosed()
                    stateChangeListener?.onStateChange(STATE_CLOSED, isDragging())
                    isImportantForAccessibility(underlayView, false)
                } else if (isUnderlayOpened() || isUnderlayViewShowing()) {
                    isUnderlayOpen = !isClosed()
                    stateChangeListener?.onStateChange(STATE_OPENED, isDragging())
                    isImportantForAccessibility(underlayView, true)
                }
            }
            recentDragState = newState
            // STATE_DRAGGING is sent on every state change, after the update above, so its flag
            // reflects the new state.
            stateChangeListener?.onStateChange(STATE_DRAGGING, isDragging())
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // left is the clamped position, so this stays between -getUnderlayViewWidth() and 0
            // while dragging.
            recentOverlayPosition = left
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return actualUnderlayViewWidth
        }

        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            return view.id == overlayView.id
        }

        // Dragging right stops at 0. Dragging left stops at -getUnderlayViewWidth(), so with a 300
        // px underlay and a 40 px overlayTranslationX the overlay goes no further than -260.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return when {
                left > 0 -> CLOSE_POSITION
                else -> left.coerceAtLeast(-getUnderlayViewWidth())
            }
        }

        // Release rules, with an open position of -300 (underlay 300 px, no translation): a fling
        // right faster than 1000 px/s always closes. Released at -200, past half of 150, it opens
        // to -300 unless flung right. Released at -100 it closes unless flung left faster than
        // -1000. Released at 0 it opens only on a
        // fling left faster than -1000.
        override fun onViewReleased(releaseView: View, xvel: Float, yvel: Float) {
            val settleToLeft: Int = when {
                (xvel > slidingForceThreshold).not() -> {
                    when {
                        (recentOverlayPosition >= 0) || (abs(recentOverlayPosition) >= (getUnderlayViewWidth() / 2)) || (xvel < -slidingForceThreshold) -> {
                            when {
                                (xvel < -slidingForceThreshold).not() -> {
                                    when {
                                        (recentOverlayPosition < 0) && (abs(recentOverlayPosition) > (getUnderlayViewWidth() / 2)) -> -getUnderlayViewWidth()
                                        else -> CLOSE_POSITION
                                    }
                                }
                                else -> -getUnderlayViewWidth()
                            }
                        }
                        else -> CLOSE_POSITION
                    }
                }
                else -> CLOSE_POSITION
            }

            // settleCapturedViewAt only starts the animation. computeScroll drives the remaining
            // frames.
            if (dragHelper.settleCapturedViewAt(settleToLeft, overlayView.top)) {
                ViewCompat.postInvalidateOnAnimation(this@UMASlideToRevealLayout)
            }
        }
    }

    private fun isUnderlayViewShowing() = recentOverlayPosition == -getUnderlayViewWidth()

    private fun returnConfirmationBoolean(label: String): Boolean {
        onContextMenuClick?.onActionClicked(label)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Layout width, not underlay width, sets the drag range that ViewDragHelper uses for
        // settle durations.
        actualUnderlayViewWidth = w
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Intercepts touches inside the overlay's vertical range when [dragHelper] starts a drag.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isSlideEnabled && isSlidingInRange(event)) {
            if (dragHelper.shouldInterceptTouchEvent(event)) {
                return true
            }
        }
        return false
    }


    override fun onFinishInflate() {

        // getResourceId returns 0 when the attribute is absent. Both ids are required.
        if (overlayViewId == 0 || underlayViewId == 0) {
            throw RuntimeException("overlay_view && underlay_view must be specified in xml layout")
        }
        overlayView = findViewById<View>(overlayViewId) ?: throw RuntimeException("overlay_view must be specified in xml layout")
        underlayView = findViewById<View>(underlayViewId) ?: throw RuntimeException("underlay_view must be specified in xml layout")


        // By default underlay view is not important for accessibility.
        // When view is opened doesn't play well on specified underlayViewActions
        // overlayView and underlayView are mutually exclusive, when first is visible (important for
        // accessibility), second one is not (then need to be dimmed for nodes).
        isImportantForAccessibility(underlayView, false)
        // Sensitivity 1f keeps the default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, dragHelperCallback)

        gestureDetector = GestureDetectorCompat(context, gestureDetectorCallBack)

        // Each label becomes an accessibility action on the overlay. It sends the label text to
        // onContextMenuClick and always reports the action as handled.
        underlayViewActions?.forEach { label ->
            ViewCompat.addAccessibilityAction(overlayView, label) { _, _ ->
                returnConfirmationBoolean(label.toString())
            }
        }
        super.onFinishInflate()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean = when {
        // With sliding off, or a touch outside the overlay while idle, an open overlay closes and
        // the event goes to FrameLayout's handling.
        isSlideEnabled.not() || (isSlidingInRange(event).not() && isDragging().not()) -> {
            if (isUnderlayViewShowing()) {
                close()
            }
            super.onTouchEvent(event)
        }
        else -> {
            // Both receive every event, and the event is always consumed.
            gestureDetector.onTouchEvent(event)
            dragHelper.processTouchEvent(event)
            true
        }
    }

    override fun computeScroll() {
        // Keep requesting frames until the settle finishes. Passing true defers the idle state
        // change to the next frame.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun close() {
        dragHelper.smoothSlideViewTo(overlayView, CLOSE_POSITION, overlayView.top)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    private fun isSlidingInRange(event: MotionEvent): Boolean {
        val location = IntArray(2)
        overlayView.getLocationOnScreen(location)
        val yPosition = location.last()
        // Compared in screen coordinates. With the overlay top at screen y 500 and height 100,
        // rawY 501 to 599 counts. The top pixel is excluded.
        return event.rawY.toInt() in (yPosition + 1) until yPosition + overlayView.measuredHeight
    }

    /**
     * Sets clickable, focusable and accessibility importance of [view],
     * or of its direct children when it is a ViewGroup.
     */
    private fun isImportantForAccessibility(view: View, value: Boolean) {
        val paramToSet = if (value) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // For a ViewGroup only the direct children change, not the group itself.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child.isClickable = value
                child.isFocusable = value
                child.importantForAccessibility = paramToSet
            }
        } else {
            view.isClickable = value
            view.isFocusable = value
            view.importantForAccessibility = paramToSet
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs before children get the event, so a tap on an underlay control both reaches
        // that control and closes the layout.
        if (ev != null && isUnderlayViewShowing()) {
            closeOnTouchUnderlayOptions(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Close when underlay options are showing
     */
    private fun closeOnTouchUnderlayOptions(event: MotionEvent) {
        val clickX: Float = Math.rint(event.x.toDouble()).toFloat()
        val clickY: Float = Math.rint(event.y.toDouble()).toFloat()
        val viewGroup = underlayView as? ViewGroup
        viewGroup?.let {
            // Closes only on ACTION_UP strictly inside the underlay bounds, and only when the
            // underlay is a ViewGroup.
            if ((clickX > it.left)
                && (clickX < it.right)
                && (clickY > it.top)
                && (clickY < it.bottom)
                && (event.action == MotionEvent.ACTION_UP)
            ) {
                close()
            }
        }
    }

    override fun onDetachedFromWindow() {
        isImportantForAccessibility(underlayView, false)
        super.onDetachedFromWindow()
    }

    private fun isDragging(): Boolean = recentDragState == ViewDragHelper.STATE_DRAGGING || recentDragState == ViewDragHelper.STATE_SETTLING

    private fun isUnderlayOpened(): Boolean = recentOverlayPosition == -actualUnderlayViewWidth

    fun isClosed(): Boolean = recentOverlayPosition == CLOSE_POSITION

    interface OnContextMenuClick {
        fun onActionClicked(label: String)
    }

    fun setAdaContextMenuClickListener(listener: OnContextMenuClick) {
        onContextMenuClick = listener
    }

    interface OnSlideStateChangeListener {
        fun onStateChange(state: Int, isDragging: Boolean)
    }

    fun setOnSlideStateChangeListener(actionsListener: OnSlideStateChangeListener?): UMASlideToRevealLayout {
        stateChangeListener = actionsListener
        return this
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMASlideToRevealLayout)
        underlayViewId = typedArray.getResourceId(R.styleable.UMASlideToRevealLayout_underlayView, 0)
        overlayViewId = typedArray.getResourceId(R.styleable.UMASlideToRevealLayout_overlayView, 0)
        overlayTranslationX = typedArray.getDimension(R.styleable.UMASlideToRevealLayout_overlayTranslationX, 0.0f)
        underlayViewActions = typedArray.getTextArray(R.styleable.UMASlideToRevealLayout_underlayContextMenuItems)
        isSlideEnabled = typedArray.getBoolean(R.styleable.UMASlideToRevealLayout_slideEnabled, true)
        typedArray.recycle()
    }
}

/**
 * Converts dp to px with system display metrics. For example, 16 at density 2.0 gives 32f.
 */
val Number.toPx get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
