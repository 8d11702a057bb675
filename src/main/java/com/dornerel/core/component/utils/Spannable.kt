/*
 * Builds styled text. Each style helper wraps a String or SpannableString in one span covering the
 * whole text. The plus operators and newLine join pieces through TextUtils.concat, which keeps
 * their spans, into a new SpannableString. clickableSpanText instead marks part of a builder as
 * bold or normal, clickable and coloured.
 */
package com.dornerel.core.component.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.NonNull

internal fun spannable(func: () -> SpannableString): SpannableString {
    return func()
}

/**
 * Any CharSequence that is neither a String nor a SpannableString becomes empty text, so styling a
 * SpannableStringBuilder yields an empty result. A SpannableString is styled in place and returned
 * as the same object.
 */
private fun CharSequence.span(o: Any): SpannableString {
    return when (this) {
        is String -> SpannableString(this)
        is SpannableString -> this
        else -> SpannableString("")
    }.apply {
        setSpan(o, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

internal operator fun SpannableString.plus(s: SpannableString): SpannableString {
    return SpannableString(TextUtils.concat(this, s))
}

internal operator fun SpannableString.plus(s: String): SpannableString {
    return SpannableString(TextUtils.concat(this, s))
}

internal fun SpannableString.newLine(): SpannableString {
    return SpannableString(TextUtils.concat(this, "\n"))
}

internal fun CharSequence.asSpannableString(): SpannableString =
    span(Spanned.SPAN_COMPOSING)

internal fun CharSequence.bold(): SpannableString =
    span(StyleSpan(Typeface.BOLD))

internal fun CharSequence.italic(): SpannableString =
    span(StyleSpan(Typeface.ITALIC))

internal fun CharSequence.underline(): SpannableString =
    span(UnderlineSpan())

internal fun CharSequence.strike(): SpannableString =
    span(StrikethroughSpan())

internal fun CharSequence.foregroundColor(color: Int): SpannableString =
    span(ForegroundColorSpan(color))

internal fun CharSequence.typeface(fontFamily: String): SpannableString =
    span(TypefaceSpan(fontFamily))

internal fun CharSequence.verticalMargin(topPx: Int? = 0, bottomPx: Int? = 0): SpannableString =
    span(VerticalMarginSpan(topPx, bottomPx))

/**
 * The true flag makes the size count as density-independent pixels rather than raw pixels.
 */
internal fun CharSequence.absoluteSize(size: Int): SpannableString =
    span(AbsoluteSizeSpan(size, true))


internal fun clickableSpanText(
    text: String,
    spannableText: String,
    colorId: Int,
    isBoldText: Boolean = true,
    @NonNull clickHandler: (v: View) -> Unit
): SpannableStringBuilder? {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickHandler(widget)
        }
    }
    val ssb = SpannableStringBuilder(text)
    // The match ignores case, and the span runs from the first match to the end of the whole text,
    // not to the end of the match. For example, in "Terms apply. Learn more" with "learn", idx1 is
    // 13 and idx2 is 23.
    val idx1 = ssb.indexOf(spannableText, 0, true)
    val idx2 = ssb.length
    // With no match, the text is returned without any spans.
    if (idx1 >= 0) {
        ssb.setSpan(
            if (isBoldText) StyleSpan(android.graphics.Typeface.BOLD) else StyleSpan(
                android.graphics.Typeface.NORMAL
            ), idx1, idx2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(clickableSpan, idx1, idx2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(colorId), idx1, idx2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return ssb
}
