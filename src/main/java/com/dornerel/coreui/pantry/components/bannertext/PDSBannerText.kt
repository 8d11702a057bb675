/*
 * Draws banner text in the Nunito Sans family, with the caller's color and the text token's size
 * and weight. The String form turns its text into an AnnotatedString, either by parsing it with
 * asHTML at the token's size or by wrapping it as it is, and passes it on to the annotated form.
 * The annotated form builds one TextStyle and picks a clickable or a plain text composable,
 * depending on whether a click handler was given.
 */
package com.dornerel.coreui.pantry.components.bannertext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.util.asHTML
import compose.PDSGlobal

/**
 * Text of banners and content cards, whose color comes with the content rather than from a text
 * token. Size and weight still come from the text tokens. With [isHTML] the text is parsed as
 * HTML.
 */
@Composable
fun PDSBannerText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextToken.Color.NeutralHigh.color,
    size: TextToken.Size = TextToken.Size.Medium,
    fontWeight: TextToken.Weight = TextToken.Weight.Regular,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = PDSGlobal.fontLineHeight200.em,
    textDecoration: TextDecoration = TextDecoration.None,
    isHTML: Boolean = false,
) {
    // The HTML form is given the token's font size, so styled spans are sized to match the rest of
    // the text.
    PDSBannerText(
        text = if (isHTML) text.asHTML(size.size()) else AnnotatedString(text),
        modifier = modifier,
        color = color,
        size = size,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
    )
}

/**
 * The annotated form. When [onAnnotationTextClick] is given, a tap passes it the character offset
 * tapped, so the caller can look up the annotation there.
 */
@Composable
fun PDSBannerText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = TextToken.Color.NeutralHigh.color,
    size: TextToken.Size = TextToken.Size.Medium,
    fontWeight: TextToken.Weight = TextToken.Weight.Regular,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = PDSGlobal.fontLineHeight200.em,
    textDecoration: TextDecoration = TextDecoration.None,
    onAnnotationTextClick: ((Int) -> Unit)? = null,
) {
    // The style starts from LocalTextStyle, so any attribute not set here comes from the
    // surrounding theme. PlatformTextStyle(false) turns off font padding, which lets lineHeight
    // set the spacing between lines.
    val style = LocalTextStyle.current.copy(
        color = color,
        fontSize = size.size(),
        fontWeight = fontWeight.weight,
        fontFamily = FontFamily.nunitoSans,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(false)
    )
    // A null handler gives plain, non-clickable text; any non-null handler makes the whole text
    // tappable.
    if (onAnnotationTextClick != null) {
        ClickableText(
            text = text,
            modifier = modifier,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onClick = onAnnotationTextClick
        )
    } else {
        // With the default maxLines of Int.MAX_VALUE the ellipsis never shows; it appears only
        // when a smaller limit cuts the text.
        Text(
            text = text,
            modifier = modifier,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}
