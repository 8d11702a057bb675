package com.raltetia.roktsdk

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

private fun View.measureUnspecifiedAndLayout() {
    // Width stays pinned to its current measured value while height is unbounded, so
    // measuredHeight becomes the full content height.
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED),
    )
    layout(left, top, right, bottom)
}

/**
 * Uses system density and truncates: 100 px at density 2.625 gives 38 dp.
 */
private fun Int.pxToDp() =
    (this / Resources.getSystem().displayMetrics.density).toInt()

private fun Int.dpToPx(context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).roundToInt()

fun View.setMarginDp(start: Int, top: Int, end: Int, bottom: Int) {
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginLayoutParams.marginStart = start.dpToPx(context)
    marginLayoutParams.topMargin = top.dpToPx(context)
    marginLayoutParams.marginEnd = end.dpToPx(context)
    marginLayoutParams.bottomMargin = bottom.dpToPx(context)
    // Reassigning layoutParams makes the view request a new layout.
    layoutParams = marginLayoutParams
}
