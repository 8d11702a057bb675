package com.dornerel.mcommerce.android.util

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

/**
 * Like VerticalMarginSpan, but the margins go around the spanned text as a block: topPx above its
 * first line only and bottomPx below its last line only, so a wrapped paragraph keeps its own line
 * spacing. Null counts as 0.
 */
class VerticalTopMarginSpan(private val topPx: Int?, private val bottomPx: Int?) : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        val spanned = text as? Spanned ?: return
        if (start <= spanned.getSpanStart(this)) {
            fm.ascent -= topPx ?: 0
            fm.top -= topPx ?: 0
        }
        if (end >= spanned.getSpanEnd(this)) {
            fm.descent += bottomPx ?: 0
            fm.bottom += bottomPx ?: 0
        }
    }
}
