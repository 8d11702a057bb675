/*
 * Turns an HTML string into a Compose `AnnotatedString`. `HtmlCompat` parses the markup in compact
 * mode into a `Spanned`, and its plain text is copied unchanged into a builder. Each supported
 * Android span is then mapped to a `SpanStyle` over the same character range. Link spans also
 * store their URL as a string annotation under `URL_TAG`, so click handling can find the target
 * from a character offset. Spans with no mapping, such as bullets, are left out, but their text
 * stays.
 */
package com.dornerel.coreui.pantry.util

import android.graphics.Typeface
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import compose.PDSGlobal

/**
 * Tag under which link URLs are stored. Callers look up annotations with this tag to get the
 * `href` at a tapped offset.
 */
const val URL_TAG = "url_tag"

/**
 * Converts HTML text into [AnnotatedString] and uses [fontSize] as the base size for relative size spans
 */
fun String.asHTML(fontSize: TextUnit = TextUnit.Unspecified): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    val htmlString = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Asking for `Any` returns every span, whatever its type, so the `when` below decides which
    // ones are kept.
    val listSpans = htmlString.getSpans(0, htmlString.length, Any::class.java)
    // The text is appended before any style is added, so span offsets taken from `htmlString` line
    // up exactly with the builder's text.
    annotatedString.append(htmlString.toString())

    listSpans.filterNot { it is BulletSpan }.forEach { span ->
        val spanStart = htmlString.getSpanStart(span)
        val spanEnd = htmlString.getSpanEnd(span)
        // A `null` result means the span has no Compose equivalent, and nothing is added for it.
        val spanStyle = when (span) {
            is RelativeSizeSpan -> span.spanStyle(fontSize)
            is StyleSpan -> span.spanStyle()
            is UnderlineSpan -> span.spanStyle()
            is ForegroundColorSpan -> span.spanStyle()
            is StrikethroughSpan -> span.spanStyle()
            is SuperscriptSpan -> span.spanStyle()
            is SubscriptSpan -> span.spanStyle()
            is URLSpan -> {
                // The annotation is added alongside the link style, so the range both looks like a
                // link and carries its URL.
                annotatedString.addStringAnnotation(
                    tag = URL_TAG,
                    annotation = span.url,
                    start = spanStart,
                    end = spanEnd
                )
                span.spanStyle()
            }
            else -> null
        }
        spanStyle?.let { annotatedString.addStyle(style = it, start = spanStart, end = spanEnd) }
    }

    return annotatedString.toAnnotatedString()
}

/**
 * Scales the given base size. For example, 16.sp with `sizeChange` 1.5 gives 24.sp. With an
 * unspecified base, 1.5.em is used, which scales the inherited size.
 */
private fun RelativeSizeSpan.spanStyle(fontSize: TextUnit): SpanStyle =
    SpanStyle(
        fontSize = if (fontSize == TextUnit.Unspecified) sizeChange.em
        else (fontSize.value * sizeChange).sp
    )

/**
 * Only bold, italic and bold-italic map to a style; any other style value returns `null`, so no
 * style is added.
 */
private fun StyleSpan.spanStyle(): SpanStyle? =
    when (style) {
        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        Typeface.BOLD_ITALIC ->
            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
        else -> null
    }

private fun UnderlineSpan.spanStyle(): SpanStyle =
    SpanStyle(textDecoration = TextDecoration.Underline)

/**
 * `foregroundColor` is an ARGB int, which `Color(Int)` takes as it is.
 */
private fun ForegroundColorSpan.spanStyle(): SpanStyle = SpanStyle(color = Color(foregroundColor))

private fun StrikethroughSpan.spanStyle(): SpanStyle =
    SpanStyle(textDecoration = TextDecoration.LineThrough)

private fun SuperscriptSpan.spanStyle(): SpanStyle =
    SpanStyle(baselineShift = BaselineShift.Superscript)

private fun SubscriptSpan.spanStyle(): SpanStyle =
    SpanStyle(baselineShift = BaselineShift.Subscript)

/**
 * Links always get this fixed blue and an underline, whatever color the HTML gives them.
 */
private fun URLSpan.spanStyle(): SpanStyle = SpanStyle(
    color = PDSGlobal.colorGeneralBlue60,
    textDecoration = TextDecoration.Underline
)
