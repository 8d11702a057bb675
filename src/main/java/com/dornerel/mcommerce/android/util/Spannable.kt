package com.dornerel.mcommerce.android.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dornerel.mcommerce.android.R
import java.util.regex.Pattern
import com.dornerel.core.component.utils.VerticalMarginSpan

/**
 * Function to provide more natural syntax for string span creation.
 *
 * @param func SpannableString builder function
 * @return The SpannableString returned by the builder function
 */
fun spannable(func: () -> SpannableString): SpannableString {
    return func()
}

/**
 * A private helper method to unroll back multiple spans onto a single SpannableString
 * which does not need duplicate SpannableString initation for reusability.
 * @param o is the Span object
 * @return The SpannableString of the same reference
 */
private fun CharSequence.span(o: Any): SpannableString {
    // A String is wrapped in a new SpannableString, and a SpannableString is styled in place and
    // returned. Any other CharSequence, such as a SpannableStringBuilder, becomes an empty
    // SpannableString and its text is lost.
    when (this) {
        is String -> SpannableString(this)
        else -> this as? SpannableString ?: SpannableString("")
    }.also {
        // The span covers the whole text, from 0 to length.
        it.setSpan(o, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return it
    }
}

/**
 * Used to cascade the string appendeditions with span objects.
 * @param o is the span objects
 * @param spanText is the text within this sequence on which the span need to be applied to
 * @return The SpannableString of the same reference
 */
private fun CharSequence.span(o: Any, spanText: String): SpannableString {
    val spannableString = when (this) {
        is String -> SpannableString(this)
        else -> this as? SpannableString
        ?: SpannableString(this)
    }
    // Only the first occurrence is styled. If spanText is absent, the text comes back without the
    // new span.
    if (this.contains(spanText)) {
        val start: Int = indexOf(spanText)
        val end: Int = start + spanText.length
        spannableString.setSpan(o, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

/**
 * + Operator overloading for SpannableString.
 *
 * @param s is the SpannableString to be appended
 * @return The SpannableString instance
 */
operator fun SpannableString.plus(s: SpannableString) = SpannableString(TextUtils.concat(this, s))

/**
 * + Operator overloading for SpannableString against String.
 *
 * @param s is the string to be appended
 * @return The SpannableString instance
 */
operator fun SpannableString.plus(s: String) = SpannableString(TextUtils.concat(this, s))

/**
 * prePlus Operator overloading for SpannableString to append before given string.
 * Used in Elvis like expressions to append string before given.
 * @param spannableString is the SpannableString to be appended.
 * @return The SpannableString instance
 */
infix fun SpannableString.prePlus(spannableString: SpannableString) =
    SpannableString(TextUtils.concat(spannableString, this))

/**
 * prePlus Operator overloading for SpannableString to append before given string.
 * Used in Elvis like expressions to append string before given.
 *
 * @param s is string to be appended
 * @return The SpannableString instance
 */
infix fun SpannableString.prePlus(s: String) = SpannableString(TextUtils.concat(s, this))

/**
 * Extension function to add the next line.
 * @return The SpannableString instance
 */
fun SpannableString.newLine() = SpannableString(TextUtils.concat(this, "\n"))

/**
 * instance method result to append ImageSpan onto a SpannableString
 * @param drawable is the drawable of image to be inserted
 * @param startIndex the position where the image has to be inserted.
 * @param endIndex the end position of the image span.
 * @return The SpannableString instance
 */
fun SpannableString.plusImageSpan(drawable: Drawable, startIndex: Int, endIndex: Int): SpannableString {
    // Mutates and returns this. The image is drawn in place of the characters from startIndex to
    // endIndex, which must lie within the text.
    setSpan(ImageSpan(drawable), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * instance method result to append ImageSpan onto a SpannableString
 * @param drawable is the drawable of image to be inserted
 * @param alignment is the way of aligning the image near the text.
 * @param startIndex the position where the image has to be inserted.
 * @param endIndex the end position of the image span.
 * @return The SpannableString instance
 */
fun SpannableString.plusImageSpan(
    drawable: Drawable, alignment: Int, startIndex: Int, endIndex: Int
): SpannableString {
    setSpan(
        ImageSpan(drawable, alignment), startIndex, endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * CharSequence extension method to generate SpannableString
 * @return The SpannableString instance
 */
fun CharSequence.asSpannableString(): SpannableString {
    return this.span(Spannable.SPAN_COMPOSING)
}

/**
 * CharSequence extension method to make SpannableString bold.
 * Usage:
 * "text to be bolded".bold()
 * @return The SpannableString instance
 */
fun CharSequence.bold(): SpannableString {
    return this.span(StyleSpan(Typeface.BOLD))
}

/**
 * A null receiver gives null; otherwise only the first textToBold is bolded.
 */
fun CharSequence?.bold(textToBold: String): SpannableString? {
    return this?.span(
        StyleSpan(Typeface.BOLD),
        spanText = textToBold
    )
}

/**
 * CharSequence extension method to make SpannableString italic.
 * Usage:
 * "text to be italic".italic()
 * @return The SpannableString instance
 */
fun CharSequence.italic(): SpannableString {
    return this.span(StyleSpan(Typeface.ITALIC))
}

/**
 * CharSequence extension method to underline SpannableString.
 * Usage:
 * "text to be underlined".underline()
 * @return The SpannableString instance
 */
fun CharSequence.underline(): SpannableString {
    return this.span(UnderlineSpan())
}

/**
 * CharSequence extension method to strike through SpannableString.
 * Usage:
 * "text to be struck".strike()
 * @return The SpannableString instance
 */
fun CharSequence.strike(): SpannableString {
    return this.span(StrikethroughSpan())
}

/**
 * CharSequence extension method to colour SpannableString.
 * Usage:
 * "text to be coloured".foregroundColor(color)
 * @return The SpannableString instance
 */
fun CharSequence.foregroundColor(color: Int): SpannableString {
    return this.span(ForegroundColorSpan(color))
}

/**
 * CharSequence extension method to set typeface SpannableString.
 * Usage:
 * "text to be set type face".typeface("sans-serif")
 * @return The SpannableString instance
 */
fun CharSequence.typeface(fontFamily: String): SpannableString {
    return this.span(TypefaceSpan(fontFamily))
}

/**
 * CharSequence extension method to add vertical margin to the SpannableString.
 * @param topPx marginTop value in pixels
 * @param bottomPx bottomMargin value in pixels
 * @return The SpannableString instance
 */
fun CharSequence.verticalMargin(topPx: Int? = 0, bottomPx: Int? = 0): SpannableString {
    return this.span(VerticalMarginSpan(topPx, bottomPx))
}

/**
 * CharSequence extension method to margin top.
 * Usage:
 * "text with top margin".verticalTopMargin()
 * @return The SpannableString instance
 */
fun CharSequence.verticalTopMargin(topPx: Int? = 0, bottomPx: Int? = 0): SpannableString {
    return this.span(VerticalTopMarginSpan(topPx, bottomPx))
}

/**
 * CharSequence extension method to size entire SpannableString.
 * Usage:
 * "text to be sized".absoluteSize(20)
 * @return The SpannableString instance
 */
fun CharSequence.absoluteSize(size: Int, dip: Boolean = true): SpannableString {
    // With dip true the size is in density-independent pixels, otherwise in raw pixels.
    return this.span(AbsoluteSizeSpan(size, dip))
}

/**
 * CharSequence extension method to set Font.
 * Usage:
 * "text with font".font(typeface)
 * @return The SpannableString instance
 */
fun CharSequence.font(typeface: Typeface?): SpannableString {
    return this.span(CustomTypefaceSpan(typeface))
}

/**
 * Makes the first match of [clickableString] (or the whole text) at or after
 * [textSearchStartIndex] clickable and optionally colours it.
 */
fun CharSequence.asClickableSpan(
    clickableString: String? = null, textSearchStartIndex: Int = 0, @ColorRes foregroundColorSpan: Int? = R.color.coreui_light_gray_rect_color, noTextColorFlag: Boolean = false, clickHandler: (View) -> Unit
): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    // A non-null clickableString is compiled as a regular expression, so characters like "." or
    // "(" act as pattern syntax. The null default quotes the whole text so it matches literally.
    val termsPattern = Pattern.compile(clickableString ?: Pattern.quote(this.toString()))
    val termsMatcher = termsPattern.matcher(this)
    // find(int) resets the matcher and searches from that index. Only the first match gets the
    // spans, and an index beyond the text length throws IndexOutOfBoundsException.
    if (termsMatcher.find(textSearchStartIndex)) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler(widget)
            }

            // Skipping super keeps the span from applying the link colour and underline, so the
            // text keeps its own paint.
            override fun updateDrawState(ds: TextPaint) {
                if (!noTextColorFlag) {
                    super.updateDrawState(ds)
                }
            }
        }
        descriptionBuilder.setSpan(
            clickableSpan, termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A null colour resource leaves only the clickable span, with no colour of its own.
        foregroundColorSpan?.let {
            descriptionBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        Settings.GetSingltone().getAppContext(), foregroundColorSpan
                    )
                ), termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return descriptionBuilder
}
/**
 * Makes the first literal match of [clickableString] clickable in the colour [color], underlined
 * when [isUnderLine] is true.
 */
fun CharSequence.asClickableSpan(
    clickableString: String?, @ColorRes color: Int, isUnderLine: Boolean = false, clickHandler: (View) -> Unit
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
                ds.color = ContextCompat.getColor(Settings.GetSingltone().getAppContext(), color)
                ds.isUnderlineText = isUnderLine
            }
        }
        descriptionBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return descriptionBuilder
}

/**
 * Function cases insensitive
 */
fun CharSequence.asClickableSpanWithCaseInsensitive(
    clickableString: String? = null, textSearchStartIndex: Int = 0, @ColorRes foregroundColorSpan: Int? = R.color.coreui_light_gray_rect_color, noTextColorFlag: Boolean = false, clickHandler: (View) -> Unit
): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    // Without UNICODE_CASE this ignores case for ASCII letters only.
    val termsPattern = Pattern.compile(clickableString ?: Pattern.quote(this.toString()), Pattern.CASE_INSENSITIVE)
    val termsMatcher = termsPattern.matcher(this)
    if (termsMatcher.find(textSearchStartIndex)) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                if (!noTextColorFlag) {
                    super.updateDrawState(ds)
                }
            }
        }
        descriptionBuilder.setSpan(
            clickableSpan, termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        foregroundColorSpan?.let {
            descriptionBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        Settings.GetSingltone().getAppContext(), foregroundColorSpan
                    )
                ), termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return descriptionBuilder
}

/**
 * Applies a text appearance style from [start] to [end] (or the end of the text).
 */
fun String.customStyleSpan(
    appearance: Int, start: Int = 0, end: Int? = null
): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the range takes the style
    // too. The end defaults to the full length.
    descriptionBuilder.setSpan(
        TextAppearanceSpan(Settings.GetSingltone().getAppContext(), appearance),
        start,
        end ?: descriptionBuilder.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return descriptionBuilder
}

/**
 * Applies the given font to the first occurrence of [textToBold], starting one character before it.
 */
fun CharSequence.textToBoldSpan(textToBold: String?, font: Int, ignoreCase: Boolean = false): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    if( textToBold != null) {
        // Typed as CharSequence so that Kotlin's indexOf with ignoreCase applies.
        val descriptionString = descriptionBuilder as CharSequence
        val startIndex = descriptionString.indexOf(textToBold, 0, ignoreCase)
        if (startIndex >= 0) {
            descriptionBuilder.setSpan(
                    CustomTypefaceSpan(
                            ResourcesCompat.getFont(
                                    Settings.GetSingltone().getAppContext(), font
                            )
                    ),
                    startIndex.minus(1).takeIf { it >= 0 } ?: 0,
                    descriptionString.indexOf(textToBold, 0, ignoreCase) + textToBold.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    return descriptionBuilder
}

/**
 * Makes the first occurrence of textToHighlight (the whole text when null) clickable. The link
 * keeps the text's own colour and is underlined only when isUnderlined is true. Spans already on
 * the text are kept, so calls can be chained to add several links to one text.
 */
fun CharSequence.asClickableSpan(
    textToHighlight: String?,
    isUnderlined: Boolean,
    onClick: (View) -> Unit
): SpannableStringBuilder {
    val descriptionBuilder = SpannableStringBuilder(this)
    val clickHandler = onClick
    // The text to highlight is matched literally, not as a pattern.
    val matcher = Pattern.compile(Pattern.quote(textToHighlight ?: this.toString())).matcher(this)
    if (matcher.find()) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = isUnderlined
            }
        }
        descriptionBuilder.setSpan(
            clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return descriptionBuilder
}
