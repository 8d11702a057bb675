package com.dornerel.coreui.pantry.components.heading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.util.asHTML

import compose.PDSGlobal

/**
 * Lowest common denominator for the different heading styles. It allows for us to set the par/tag
 * and copy for our headers. Prefer specific header implementation unless composing your own
 * @param modifier allows for optional or specified modifiers
 * @param text copy we are showing to the user
 * @param color heading color token
 * @param size style from heading tokens that each tag header has
 * @param htmlSupport when true, the text is parsed as HTML
 */
@Composable
public fun PDSHeading(
    text: String = "",
    modifier: Modifier = Modifier,
    color: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    size: HeadingToken.Size = HeadingToken.Size.Medium,
    textAlign: TextAlign = TextAlign.Start,
    /**int: An optional maximum number of lines for the text to span, wrapping if necessary.*/
    maxLines: Int = Int.MAX_VALUE,
    htmlSupport: Boolean = false,
    title: String? = null,
    alignment: TextAlign? = null,
    textAlignment: TextAlign? = null,
) {
    // Older callers pass the text as title and the alignment as alignment or textAlignment.
    if (title != null || alignment != null || textAlignment != null) {
        PDSHeading(
            text = title ?: text,
            modifier = modifier,
            color = color,
            size = size,
            textAlign = alignment ?: textAlignment ?: textAlign,
            maxLines = maxLines,
            htmlSupport = htmlSupport,
        )
        return
    }
    // Without htmlSupport the text is shown literally, so markup characters appear as typed. Both
    // paths share the AnnotatedString overload for styling.
    val annotatedText = if (htmlSupport) text.asHTML(size.size()) else buildAnnotatedString { append(text) }
    PDSHeading(annotatedText, modifier, color, size, textAlign, maxLines)
}

@Composable
public fun PDSHeading(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    size: HeadingToken.Size = HeadingToken.Size.Medium,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    alignment: TextAlign? = null,
    textAlignment: TextAlign? = null,
) {
    if (alignment != null || textAlignment != null) {
        PDSHeading(
            text = text,
            modifier = modifier,
            color = color,
            size = size,
            textAlign = alignment ?: textAlignment ?: textAlign,
            maxLines = maxLines,
        )
        return
    }
    // Screen readers announce the plain text of the heading, with any HTML styling dropped, and can
    // move between headings because the node is marked as one.
    val heading = modifier.semantics {
        this.contentDescription = text.toString()
        this.heading()
    }
    // The line height is in em, so it scales with the chosen size. Font padding is turned off so
    // that padding does not add to the token line height. Text is cut off with an ellipsis only
    // when maxLines is reached, so the Int.MAX_VALUE default never truncates.
    Text(
        text = text,
        color = color.color,
        fontSize = size.size(),
        fontWeight = FontWeight(PDSGlobal.fontWeight500),
        fontFamily = FontFamily.poppins,
        textAlign = textAlign,
        lineHeight = PDSGlobal.fontLineHeight100.em, //* dictated by tokens NOT optional
        modifier = heading,
        overflow = TextOverflow.Ellipsis,
        // TODO: support accessibility requirements
        style = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
        maxLines = maxLines,
    )
}

@Preview(
    device = Devices.PIXEL_6A,
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0x00FF4083,
)
@Composable
fun PreviewHeadingV2() {
    PDSHeading(
        text = "Default Heading",
        Modifier.fillMaxWidth()
    )
}
