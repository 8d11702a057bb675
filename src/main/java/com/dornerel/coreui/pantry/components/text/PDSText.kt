package com.dornerel.coreui.pantry.components.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.TextToken.Color
import com.dornerel.coreui.pantry.components.text.TextToken.Size
import com.dornerel.coreui.pantry.components.text.TextToken.Weight
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.pantry.util.asHTML

import compose.PDSGlobal

/**
 * This is the text component, which allow developer can change any text parameter.
 *
 */
@Composable
fun PDSText(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color = Color.NeutralHigh,
    size: Size = Size.Medium,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    weight: Weight = Weight.Regular,
    lineHeight: TextUnit = PDSGlobal.fontLineHeight200.em,
    textDecoration: TextDecoration = TextDecoration.None,
    fontStyle: FontStyle = FontStyle.Normal,
    richTextSupport: Boolean = false,
    onClick: (() -> Unit)? = null,
    fontWeight: Weight? = null,
    alignment: TextAlign? = null,
    textAlignment: TextAlign? = null,
    textSize: Size? = null,
    textColor: Color? = null,
    type: Color? = null,
    decoration: TextDecoration? = null,
    content: String? = null,
    textString: String? = null,
    fontToken: Size? = null,
    style: PDSTextStyle? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Wraps the plain string with no spans, so both overloads render through one code path. Older
    // callers pass the string as content or textString, and the size as fontToken.
    val annotatedString = buildAnnotatedString {
        append(content ?: textString ?: text)
    }
    PDSText(
        text = annotatedString,
        modifier = modifier,
        color = textColor ?: type ?: color,
        size = textSize ?: fontToken ?: size,
        textAlign = alignment ?: textAlignment ?: textAlign,
        maxLines = maxLines,
        weight = fontWeight ?: weight,
        lineHeight = lineHeight,
        textDecoration = decoration ?: textDecoration,
        fontStyle = fontStyle,
        richTextSupport = richTextSupport,
        onClick = onClick,
        style = style,
        overflow = overflow
    )


}

@Composable
fun PDSText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.NeutralHigh,
    size: Size = Size.Medium,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    weight: Weight = Weight.Regular,
    lineHeight: TextUnit = PDSGlobal.fontLineHeight200.em,
    textDecoration: TextDecoration = TextDecoration.None,
    fontStyle: FontStyle = FontStyle.Normal,
    richTextSupport: Boolean = false,
    onClick: (() -> Unit)? = null,
    fontWeight: Weight? = null,
    alignment: TextAlign? = null,
    textAlignment: TextAlign? = null,
    textSize: Size? = null,
    textColor: Color? = null,
    type: Color? = null,
    decoration: TextDecoration? = null,
    style: PDSTextStyle? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // Older callers name the weight, alignment, size, color and decoration differently, or give
    // size and weight together as a style; their values are handed on under the names used below.
    if (fontWeight != null || alignment != null || textAlignment != null || textSize != null ||
        textColor != null || type != null || decoration != null || style != null
    ) {
        PDSText(
            text = text,
            modifier = modifier,
            color = textColor ?: type ?: color,
            size = textSize ?: style?.size ?: size,
            textAlign = alignment ?: textAlignment ?: textAlign,
            maxLines = maxLines,
            weight = fontWeight ?: style?.weight ?: weight,
            lineHeight = lineHeight,
            textDecoration = decoration ?: textDecoration,
            fontStyle = fontStyle,
            richTextSupport = richTextSupport,
            onClick = onClick,
            overflow = overflow
        )
        return
    }
    // Remembered so the same interaction source survives recomposition. It is created even when no
    // onClick is given.
    val interactionSource = remember { MutableInteractionSource() }
    // Rich text support parses the plain text content as HTML
    val finalText  = if (richTextSupport) {
        // Only the plain characters reach the HTML parser, so any span styles already on the
        // AnnotatedString are dropped when richTextSupport is true.
        text.text.asHTML(size.size())
    } else {
        text
    }

    // The click handler is attached only when onClick is non-null. A null indication means a tap
    // shows no ripple or press highlight.
    val itemModifier = onClick?.let {
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = it
        )
    } ?: modifier

    // Overflow is Ellipsis unless the caller asks otherwise, so maxLines decides where text is cut. lineHeight is
    // passed both directly and in the style with the same value, so changing one without the other
    // can give conflicting heights. PlatformTextStyle(false) turns off Android's extra font
    // padding, so lineHeight sets the vertical spacing.
    Text(
        text = finalText,
        modifier = itemModifier,
        fontFamily = FontFamily.nunitoSans,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = LocalTextStyle.current.copy(
            color = color.color,
            fontSize = size.size(),
            fontWeight = weight.weight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            platformStyle = PlatformTextStyle(false)
        ),
    )
}

@Preview
@Composable
fun PreviewText() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PDSText(text = "Text")
        PDSText(
            text = "Line through text",
            textDecoration = TextDecoration.LineThrough
        )
        // With maxLines = 1 the rest of the sentence is replaced by an ellipsis.
        PDSText(
            text = "Small bold error text limited to one line of text only. Other text will truncate with ellipses.",
            color = Color.Error,
            size = Size.Small,
            maxLines = 1,
            weight = Weight.Bold
        )
        PDSText(
            text = "Centered text",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        PDSText(
            text = buildAnnotatedString {
                append("Annotated string example")
            }
        )
    }
}
