package com.dornerel.mcommerce.android.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Makes the first literal match of [clickableString] clickable in the colour [textColor], in bold
 * when [isBold] is true, underlined when [isUnderLine] is true.
 */
fun CharSequence.asClickableSpan(
    clickableString: String?, @ColorRes textColor: Int, isBold: Boolean, isUnderLine: Boolean = false, clickHandler: (View) -> Unit
): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    val start = clickableString?.let { this.indexOf(it) } ?: -1
    if (start >= 0) {
        val end = start + clickableString.orEmpty().length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(Settings.GetSingltone().getAppContext(), textColor)
                ds.isUnderlineText = isUnderLine
            }
        }
        descriptionBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) {
            descriptionBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return descriptionBuilder
}
