/*
 * Turns HTML into an AnnotatedString in which each link's text gets a style and a case change and
 * is tagged with its url. The result is shown in a ClickableText with the given text style and
 * ellipsized past maxLines. The conversion is remembered until html, flags, link style or
 * transform change. A tap looks up the URL annotation at the tapped offset and passes its url on,
 * so taps outside links do nothing. Only links keep styling; other HTML formatting such as bold is
 * not carried over.
 */
package com.raltetia.core.designsystem.component

import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

/**
 * toAnnotatedString writes link urls under this tag and the click handler reads them back, so the
 * two must match.
 */
private const val URL_TAG = "URL"

/**
 * Draws HTML text: the links (<a href>) get linkStyle and linkTransform, and a tap on one hands
 * its url to onLinkClicked. htmlFlags are the HtmlCompat.fromHtml flags.
 */
@Suppress("LongParameterList")
@Composable
fun RoktHtmlText(
    html: String,
    textColor: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxLines: Int,
    letterSpacing: TextUnit,
    modifier: Modifier,
    fontFamily: FontFamily,
    fontWeight: FontWeight?,
    textAlign: TextAlign,
    baselineShift: BaselineShift?,
    fontStyle: FontStyle?,
    textDecoration: TextDecoration?,
    onLinkClicked: (String) -> Unit,
    htmlFlags: Int,
    linkStyle: SpanStyle,
    linkTransform: SpanTransform,
) {
    val text = remember(html, htmlFlags, linkStyle, linkTransform) { html.toAnnotatedString(htmlFlags, linkStyle, linkTransform) }
    ClickableText(
        text = text,
        modifier = modifier,
        style =
            TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                baselineShift = baselineShift,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
            ),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    ) { offset ->
        text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onLinkClicked(it.item) }
    }
}

/**
 * Copies the plain text between links and wraps each link's text in a URL annotation and
 * linkStyle.
 */
private fun String.toAnnotatedString(
    htmlFlags: Int,
    linkStyle: SpanStyle,
    linkTransform: SpanTransform,
): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(this, htmlFlags)
    // The spans are sorted by start so text is appended left to right and position only moves
    // forward.
    val links = spanned.getSpans(0, spanned.length, URLSpan::class.java).sortedBy { spanned.getSpanStart(it) }
    return buildAnnotatedString {
        var position = 0
        links.forEach { link ->
            val start = spanned.getSpanStart(link)
            val end = spanned.getSpanEnd(link)
            // A span that starts before the copied position overlaps an earlier link and is
            // skipped, so no text is appended twice. For example, links at 0-10 and 5-12 keep only
            // the first.
            if (start < position) return@forEach
            append(spanned.substring(position, start))
            pushStringAnnotation(URL_TAG, link.url)
            pushStyle(linkStyle)
            append(linkTransform.apply(spanned.substring(start, end)))
            // The two pops close the style and then the annotation, the reverse of the order they
            // were pushed.
            pop()
            pop()
            position = end
        }
        // Only the tail after the last link is trimmed, which removes the trailing newlines
        // fromHtml adds after block elements such as <p>.
        append(spanned.substring(position).trimEnd())
    }
}
