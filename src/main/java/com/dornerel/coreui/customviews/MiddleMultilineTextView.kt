/*
 * TextView that, after measuring, cuts text that overflows its visible lines and joins the head
 * and tail with "..". visibleLength counts the characters laid out from the first line up to the
 * last line allowed by maxLines. smartTrim then shortens the text to that count minus the marker
 * length. The ellipsizePercentage attribute sets how far into the text the cut falls.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dornerel.coreui.R
import kotlin.math.ceil

/**
 * Special TextView that implements custom onmeasure to replace middle text with ".."
 */
class MiddleMultilineTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Default used when the attribute is absent; smartTrim reads it to place the cut.
     */
    private var ellipsizePercentage = 0.75f

    init {
        readAttributes(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (text.length > visibleLength)
            // Assigning text requests a new layout, so onMeasure runs again with the shorter text.
            text = smartTrim(text.toString(), visibleLength - SYMBOL_LENGTH)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.also {
            val array = context.obtainStyledAttributes(it, R.styleable.MiddleMultilineTextView)
            ellipsizePercentage = array.getFloat(R.styleable.MiddleMultilineTextView_ellipsizePercentage, ellipsizePercentage)
            array.recycle()
        }
    }

    private fun smartTrim(originalString: String?, maxLength: Int): String = when {
        originalString == null -> ""
        // A maxLength below 1, or text that already fits, is returned unchanged.
        maxLength < LINE_LIMIT || originalString.length <= maxLength -> originalString
        else -> {
            val prefixLength = ceil(ellipsizePercentage * originalString.length).toInt()
            val suffixLength = originalString.length - maxLength
            val suffixRemoveLength = ceil(ellipsizePercentage * suffixLength).toInt()
            // The result length here always equals maxLength. Example: length 100, maxLength 40
            // and percentage 0.75 give prefix 75, excess 60, remove 45 and calculated 92,
            // producing 30 head characters, "..", and the last 8 characters.
            val calculatedLength = suffixLength - suffixRemoveLength + SYMBOL_LENGTH + prefixLength
            if (originalString.length > calculatedLength)
                originalString.substring(0, prefixLength - suffixRemoveLength) + SYMBOL + originalString.substring(calculatedLength)
            else
                originalString
        }
    }

    companion object {
        private const val SYMBOL = ".."
        private const val LINE_LIMIT = 1
        private const val SYMBOL_LENGTH = 2
    }

    private val visibleLength: Int
        get() {
            val lineStart = layout.getLineStart(LINE_LIMIT - 1)
            // Needs the layout that super.onMeasure creates. The end is taken at the last laid-out
            // line or the maxLines-th line, whichever comes first.
            val lineEnd = layout.getLineEnd(minOf(maxLines, layout.lineCount) - 1)
            val substring = text.toString().substring(lineStart, lineEnd)
            return substring.length
        }

}
