package com.dornerel.mcommerce.android.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes

/**
 * Makes the first literal match of [clickableString] clickable in the colour [textColor], in bold
 * when [isBold] is true, underlined when [isUnderLine] is true.
 */
fun CharSequence.asClickableSpan(
    clickableString: String?, @ColorRes textColor: Int, isBold: Boolean, isUnderLine: Boolean = false, clickHandler: (View) -> Unit
): SpannableStringBuilder =
    asClickableSpan(clickableString, color = textColor, isUnderLine = isUnderLine, clickHandler = clickHandler).apply {
        val start = clickableString?.let { indexOf(it) } ?: -1
        if (isBold && start >= 0) {
            setSpan(StyleSpan(Typeface.BOLD), start, start + clickableString.orEmpty().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
