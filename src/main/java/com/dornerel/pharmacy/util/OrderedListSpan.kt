package com.dornerel.pharmacy.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Draws [prefix] (such as "1. ") in front of the first line of a paragraph, [gapWidth] pixels from
 * the leading edge, and indents the paragraph past it. [prefixWidth] is the prefix's width in the
 * text's paint, so the first layout already indents past it; each draw measures it again.
 */
class OrderedListSpan(private val gapWidth: Int, private val prefix: String, private var prefixWidth: Int = 0) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = gapWidth + prefixWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        prefixWidth = paint.measureText(prefix).toInt()
        if (first) {
            canvas.drawText(prefix, (x + dir * gapWidth).toFloat(), baseline.toFloat(), paint)
        }
    }
}
