package com.dornerel.coreui.pantry.components.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

/**
 * Renders PDS text link based on defined token values.
 *
 * ## Resources
 * - content description: R.string.pds_link_content_description
 *
 * @param [text] **String** - Content of text to display.
 * @param [modifier] see [androidx.compose.ui.Modifier]
 * @param [onClick] see [androidx.compose.foundation.clickable]
 * @param [color] see [com.dornerel.coreui.pantry.components.link.LinkToken.Color]
 * @param [size] see [com.dornerel.coreui.pantry.components.link.LinkToken.Size]
 * @param [textAlign] see [androidx.compose.ui.text.style.TextAlign]
 * @param [maxLines] The number of lines before the text is truncated and ellipses are appended. The default value
 *   allows for unlimited lines.
 * @param [weight] Text weight
 *
 */
@Composable
fun PDSLink(
    text: String,
    modifier: Modifier = Modifier,
    color: LinkToken.Color = LinkToken.Color.Primary,
    size: LinkToken.Size = LinkToken.Size.Medium,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Integer.MAX_VALUE,
    weight: LinkToken.Weight = LinkToken.Weight.SemiBold,
    onClick: () -> Unit,
) {
    // Wraps the plain string with no spans, so both overloads render and announce the same text.
    val linkText = buildAnnotatedString { append(text) }

    PDSLink(
        text = linkText,
        modifier = modifier,
        color = color,
        size = size,
        textAlign = textAlign,
        maxLines = maxLines,
        weight = weight,
        onClick = onClick,
    )
}

/**
 * Renders PDS text link based on defined token values.
 *
 * ## Resources
 * - content description: R.string.pds_link_content_description
 *
 * @param [text] **AnnotatedString** - Content of text to display.
 * @param [modifier] see [androidx.compose.ui.Modifier]
 * @param [onClick] see [androidx.compose.foundation.clickable]
 * @param [color] see [com.dornerel.coreui.pantry.components.link.LinkToken.Color]
 * @param [size] see [com.dornerel.coreui.pantry.components.link.LinkToken.Size]
 * @param [textAlign] see [androidx.compose.ui.text.style.TextAlign]
 * @param [maxLines] The number of lines before the text is truncated and ellipses are appended. The default value
 *   allows for unlimited lines.
 * @param [weight] Text weight
 *
 */
@Composable
fun PDSLink(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: LinkToken.Color = LinkToken.Color.Primary,
    size: LinkToken.Size = LinkToken.Size.Medium,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Integer.MAX_VALUE,
    weight: LinkToken.Weight = LinkToken.Weight.SemiBold,
    onClick: () -> Unit,
) {
    val contentDescription = stringResource(id = R.string.pds_link_content_description)
    // Caller modifiers come before the click handling. With a null indication there is no ripple
    // or other press feedback.
    val clickModifier = modifier.clickable(
        interactionSource = MutableInteractionSource(),
        indication = null,
        onClick = onClick,
    )
    // This description replaces what accessibility services would read from the Text.
    val semantics = clickModifier.semantics {
        // Interpolating an AnnotatedString gives its plain text without spans. No separator is
        // added, so any spacing must come from the resource string.
        this.contentDescription = "$text$contentDescription"
    }
    // Copying the ambient style keeps inherited attributes and overrides only these. The underline
    // is always applied.
    val style = LocalTextStyle.current
        .copy(
            color = color.color,
            fontSize = size.size(),
            fontWeight = weight.weight,
            textDecoration = TextDecoration.Underline,
            textAlign = textAlign,
            lineHeight = PDSGlobal.fontLineHeight200.em
        )
    // Ellipsis only shows when maxLines cuts the text. The default of Integer.MAX_VALUE never
    // truncates in practice.
    Text(
        text = text,
        modifier = semantics,
        fontFamily = FontFamily.nunitoSans,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

@Preview
@Composable
fun PreviewLink() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PDSLink(
            text = "Link",
            onClick = {}
        )
        // maxLines = 1 shows the ellipsis on the overflowing second sentence.
        PDSLink(
            text = "Large text limited to one line of text only. Other text will truncate with ellipses.",
            color = LinkToken.Color.NeutralMedium,
            size = LinkToken.Size.Large,
            maxLines = 1,
            weight = LinkToken.Weight.Regular,
            onClick = {})
        // fillMaxWidth is needed for TextAlign.Center to have visible effect. Otherwise the Text
        // is only as wide as its content.
        PDSLink(
            text = "Centered text",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            onClick = {}
        )
    }
}
