/*
 * Converts Android styled text into a Compose AnnotatedString by copying its characters once, then
 * mapping each supported span onto a SpanStyle over the same start and end offsets.
 */
package com.dornerel.mcommerce.android.ui.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Turns a view-system styled text (such as the home greeting) into compose text, keeping its
 * bold, italic, underline and colour spans; other spans are dropped.
 */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    // The whole text is appended before any style is added, so each source span offset points at
    // the same character in the built string.
    append(source.toString())
    // Asking for Any returns every span over the full text; a span type the when below doesn't
    // match adds no style.
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                // A StyleSpan whose style is none of these three, such as NORMAL, adds no style.
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end
                )
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
        }
    }
}
