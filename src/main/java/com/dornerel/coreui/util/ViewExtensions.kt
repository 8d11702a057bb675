package com.dornerel.coreui.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornerel.coreui.R
import kotlin.math.max
import kotlin.math.roundToLong

/**
 * This many dp in pixels, at the system density.
 */
val Number.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * This many sp in pixels, at the system density and font scale.
 */
val Number.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * GONE.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * VISIBLE when [isVisible] is true, GONE otherwise.
 */
fun visibilityFromBoolean(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Parses the string as HTML, in the compact mode.
 */
fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

/**
 * Applies [modifier] to the chain only when [condition] is true.
 */
fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier =
    if (condition) {
        then(Modifier.modifier())
    } else {
        this
    }

/**
 * First visible adapter position of a linear or staggered list, or [RecyclerView.NO_POSITION].
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }

/**
 * Marks the view as a heading for accessibility services.
 */
fun View.setAccessibillityHeader(isHeader: Boolean) {
    ViewCompat.setAccessibilityHeading(this, isHeader)
}

/**
 * Rounds to [digits] decimals, half up, e.g. 12.345 with 1 digit gives 12.3. NaN and infinities
 * come back unchanged.
 */
fun Double.roundToDecimals(digits: Int): Double {
    if (isNaN() || isInfinite()) return this
    var multiplier = 1.0
    repeat(digits) { multiplier *= 10 }
    return (this * multiplier).roundToLong() / multiplier
}

fun TextView.underLine(isUnderlined: Boolean) {
    paintFlags = if (isUnderlined) paintFlags or Paint.UNDERLINE_TEXT_FLAG
    else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

fun TextView.strikeThru(isStrikeThru: Boolean) {
    paintFlags = if (isStrikeThru) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * Shows the error icon at the start of an error message when [visibility] is VISIBLE and removes
 * it otherwise.
 */
fun TextView.leftDrawable(visibility: Int) {
    val icon = if (visibility == View.VISIBLE) ContextCompat.getDrawable(context, R.drawable.ic_coreui_error) else null
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}

/**
 * Grows the touch area of [view] by [length] pixels on every side, through its parent's touch
 * delegate (several views of one parent share a [TouchDelegateComposite]).
 */
fun increaseHitArea(view: View, length: Float) {
    val parent = view.parent as? View ?: return
    parent.post {
        val rect = Rect()
        view.getHitRect(rect)
        val extra = length.toInt()
        rect.top -= extra
        rect.left -= extra
        rect.bottom += extra
        rect.right += extra
        val composite = parent.touchDelegate as? TouchDelegateComposite
            ?: TouchDelegateComposite(view).also { parent.touchDelegate = it }
        composite.addDelegate(TouchDelegate(rect, view))
    }
}

/**
 * Grows each view's touch area to at least the 48dp minimum touch target.
 */
fun increaseHitAreaForViews(vararg views: View) {
    views.forEach { view ->
        view.post {
            val minSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, MIN_TOUCH_TARGET_DP, view.resources.displayMetrics
            )
            val missing = max(minSize - view.width, minSize - view.height)
            if (missing > 0) increaseHitArea(view, missing / 2)
        }
    }
}

private const val MIN_TOUCH_TARGET_DP = 48f

/**
 * Sets up a product list: horizontal for a carousel, vertical otherwise, with a divider between
 * the items unless [hideDivider]; [fullWidth] becomes the width of the list.
 */
fun RecyclerView.setupFlexibleList(
    hideDivider: Boolean,
    isCarouselView: Boolean,
    fullWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
) {
    val orientation = if (isCarouselView) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
    layoutManager = LinearLayoutManager(context, orientation, false)
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    if (!hideDivider) {
        addItemDecoration(DividerItemDecoration(context, orientation))
    }
    layoutParams?.let {
        it.width = fullWidth
        layoutParams = it
    }
}

/**
 * Sets up a horizontal carousel list; [listPadding], when given, pads both ends of the list
 * without clipping the items that scroll under it.
 */
fun RecyclerView.setupCarouselList(listPadding: Int? = null) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    listPadding?.let {
        setPaddingRelative(it, paddingTop, it, paddingBottom)
        clipToPadding = false
    }
}

/**
 * This many dp in pixels of the current display.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Moves the screen reader's focus to this view after [delayMillis], so that what is announced
 * before it is not cut short.
 */
fun View.requestAccessibilityFocus(delayMillis: Long) {
    postDelayed({
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }, delayMillis)
}

@JvmName("requestAccessibilityFocusOf")
fun requestAccessibilityFocus(view: View?, delayMillis: Long) {
    view?.requestAccessibilityFocus(delayMillis)
}

/**
 * The screen reader reads [nextView] right after [view].
 */
fun setAccessibilityTraversalViewAfter(view: View, nextView: View) {
    nextView.accessibilityTraversalAfter = view.id
}

/**
 * The width of the activity's window in pixels, or null without an activity.
 */
fun getDisplayWidth(activity: Activity?): Int? =
    activity?.resources?.displayMetrics?.widthPixels

/**
 * The height of the activity's window in pixels, or null without an activity.
 */
fun getDisplayHeight(activity: Activity?): Int? =
    activity?.resources?.displayMetrics?.heightPixels

/**
 * True when the view is VISIBLE.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Property form of [isVisible]: true when the view is VISIBLE.
 */
@get:JvmName("isVisibleView")
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Sets [listener] on every view the group references, since a Group itself takes no touches.
 */
fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    val parentView = parent as? ViewGroup ?: return
    referencedIds.forEach { id ->
        parentView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

/**
 * Whether a packed ARGB color reads as dark, by one minus its weighted brightness (red 0.299,
 * green 0.587, blue 0.114), alpha ignored; null for a null color.
 */
fun isColorDark(color: Int?): Boolean? {
    return color?.let {
        val darkness: Double = 1 -
                (0.299 * android.graphics.Color.red(it) +
                        0.587 * android.graphics.Color.green(it) +
                        0.114 * android.graphics.Color.blue(it)) / 255
        darkness >= 0.5
    }
}
