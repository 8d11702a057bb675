/*
 * Draws a sentence followed by an underlined, bold link phrase and an optional trailing icon, and
 * runs a callback only when a tap lands on that phrase. ClickableTextSpan builds an annotated
 * string whose link part carries a string annotation, and registers the icon as inline content
 * under a shared key. It hands both to CustomClickableText, which keeps the latest text layout in
 * remembered state so a tap position can be turned into a character offset. That offset goes back
 * to ClickableTextSpan's handler, which checks it for the annotation. Taps before the first layout
 * are ignored.
 */
package com.dornerel.coreui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun ClickableTextSpan(
    modifier: Modifier = Modifier,
    text: String,
    clickableText: String,
    onSpannableTextClick: (() -> Unit)? = null,
    @DrawableRes icon: Int? = null
) {
    // The plain text, one space, then the link, so offsets run in that order: for text "Read" and
    // link "terms", 0–3 is "Read", 4 is the space and 5–9 is "terms".
    val annotatedString = buildAnnotatedString {
        append(text)
        append(" ")
        withStyle(
            style = SpanStyle(
                color = PDSTheme.colorForegroundNeutralHigh, fontSize = TextToken.Size.Small.size(),
                fontWeight = TextToken.Weight.SemiBold.weight,
                fontFamily = FontFamily.nunitoSans, textDecoration = TextDecoration.Underline
            )
        ) {
            // withStyle pops back to its own style index, so this annotation closes with it and
            // covers the link text plus any icon placeholder. Tag and value are never read;
            // onClick only checks whether an annotation is present.
            pushStringAnnotation(clickableText, clickableText)
            append(clickableText)
            // The placeholder is appended only when an icon is given, matching the inline content
            // map built below.
            if (icon != null)
                appendInlineContent(iconKeyForInlineContent)
        }
    }
    // Stays null without an icon and becomes an empty map at the call below.
    var inLineContent: Map<String, InlineTextContent>? = null
    icon?.let { drawableRes ->
        inLineContent = mapOf<String, InlineTextContent>(
            iconKeyForInlineContent to InlineTextContent(
                placeholder = Placeholder(
                    width = PDSGlobal.fontSize300,
                    height = PDSGlobal.fontSize300,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // No description, because the whole text gets its accessibility description in
                // CustomClickableText.
                Icon(
                    painter = painterResource(drawableRes),
                    contentDescription = null
                )
            }
        )
    }
    // This base style sets the regular text; the SpanStyle above overrides it for the link. A tap
    // at offset 6 in the example finds the annotation and fires the callback, while a tap at
    // offset 2 finds none.
    CustomClickableText(
        text = annotatedString, modifier = modifier,
        style = LocalTextStyle.current.copy(
            color = TextToken.Color.NeutralHigh.color,
            fontSize = TextToken.Size.Small.size(),
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = FontFamily.nunitoSans,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Start,
            lineHeight = PDSGlobal.fontLineHeight200.em,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                // Text clicked Action
                onSpannableTextClick?.invoke()
            }
        },
        inlineContent = inLineContent ?: emptyMap(),
    )
}

@Composable
fun CustomClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    // Appended straight after the full text to form the accessibility description.
    val linkDescription = stringResource(id = R.string.pds_link_content_description)
    // Holds the newest layout so tap positions can be mapped to character offsets.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    // Keyed on onClick so the detector restarts with the current lambda instead of keeping an old
    // one.
    val pressIndicator = Modifier.pointerInput(onClick) {
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(pos))
            }
        }
    }
    // onTextLayout stores the layout first, then forwards it to the caller.
    BasicText(
        text = text,
        modifier = modifier
            .then(pressIndicator)
            .semantics { contentDescription = "$text$linkDescription" },
        style = style,
        softWrap = true,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        inlineContent = inlineContent
    )
}

/**
 * Links appendInlineContent to its map entry; if the two keys differ, the icon slot has no content
 * to draw.
 */
private const val iconKeyForInlineContent = "iconKeyForInlineContent"
