/*
 * Adds extra space above and below each line it covers by widening the font metrics, and counts
 * null margins as zero.
 */
package com.dornerel.core.component.utils

import android.graphics.Paint
import android.text.style.LineHeightSpan

class VerticalMarginSpan(private val topPx: Int?, private val bottomPx: Int?) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        fm.apply {
            ascent -= topPx ?: 0
            descent += bottomPx ?: 0
        }
    }
}
