/*
 * Draws text in which one substring is underlined, semibold and clickable. The styled range and a
 * string annotation share the same bounds. On a tap, the click handler looks up that annotation at
 * the tapped offset before it calls the callback.
 */
package com.android.safeway.receipts.util

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun HyperlinkTextSpan(
    text: String,
    clickableText: String,
    onSpannableTextClick: (() -> Unit)? = null,
    style: TextStyle? = null,
) {
    val annotatedText = buildAnnotatedString {
        // Only the first occurrence is used. For example, "Read terms here" with "terms" gives
        // start 5 and an exclusive end of 10.
        val startIndex = text.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length
        append(text)
        // The link span is applied on top of the base style, whether the caller supplies one or
        // the default is used.
        addStyle(
            style = SpanStyle(
                color = PDSTheme.colorForegroundNeutralHigh,
                fontSize = TextToken.Size.Small.size(),
                fontWeight = TextToken.Weight.SemiBold.weight,
                fontFamily = FontFamily.nunitoSans,
                textDecoration = TextDecoration.Underline
            ), start = startIndex, end = endIndex
        )

        // attach a string annotation the clickable text
        addStringAnnotation(
            tag = clickableText, annotation = clickableText, start = startIndex, end = endIndex
        )
    }

    // The default starts from the ambient LocalTextStyle and overrides its colour, size, weight,
    // font, alignment and line height, with font padding removed.
    val defaultStyle = LocalTextStyle.current.copy(
        color = TextToken.Color.NeutralHigh.color,
        fontSize = TextToken.Size.Small.size(),
        fontWeight = TextToken.Weight.Regular.weight,
        fontFamily = FontFamily.nunitoSans,
        textDecoration = TextDecoration.None,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight200.em,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

    // A caller-supplied style replaces the whole default and is not merged with it.
    val spreadStyle = style ?: defaultStyle

    // In the example, a tap at offset 7 falls inside 5..10, so the annotation tagged with
    // clickableText is found and the callback runs. Taps outside that range do nothing, and so
    // does a null callback.
    ClickableText(
        text = annotatedText,
        style = spreadStyle,
        onClick = { offset: Int ->
            // check if the click occurred on the string annotation
            annotatedText.getStringAnnotations(tag = clickableText, start = offset, end = offset)
                .firstOrNull()?.let {
                    // if onClick event if not null, then call the
                    // callback function
                    onSpannableTextClick?.invoke()
                }
        }
    )
}
