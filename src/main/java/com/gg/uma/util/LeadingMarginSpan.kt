/*
 * Paragraph span that indents every line by leadWidth plus gapWidth, and draws the bullet text in
 * the margin of each paragraph's first line only.
 */
package com.gg.uma.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

class LeadingMarginSpan(private val leadWidth: Int, private val gapWidth: Int, private val bullet: String) : android.text.style.LeadingMarginSpan  {
    override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        if (first) {
            val style: Paint.Style = p!!.style
            p.style = Paint.Style.FILL
            val textWidth = p.measureText("4.")
            // The bullet is centred on x + leadWidth × dir using half the width of "4."; dir flips
            // the offset for right-to-left text.
            c!!.drawText(bullet.toString(), (x + leadWidth * dir) - textWidth / 2, bottom - p.descent(), p)
            p.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return leadWidth + gapWidth
    }
}
