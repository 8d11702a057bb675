/*
 * Renders a text block from a UI model by choosing the properties and styling for the current
 * breakpoint and pseudo state, then drawing either a plain Compose Text or, for rich text models,
 * an HTML text with separate link styling. The displayed string comes from bound data: either the
 * 1-based index of the current offer or a template whose paging placeholders are filled from the
 * component state. Font families are resolved through a store read from composition locals and
 * remembered per family name, weight and style. The same event callback receives both link clicks
 * and the font store's events.
 */
package com.raltetia.core.uicomponent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.raltetia.core.designsystem.component.RoktHtmlText
import com.raltetia.core.designsystem.component.SpanTransform
import com.raltetia.core.di.LocalFontFamilyStoreProvider
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.TextTransformUiModel
import com.raltetia.core.uimodel.TextUiModelContract
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.getViewableItems
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * Draws nothing and returns early when the styling's text is neither bound-data kind, or when the
 * resolved content is empty.
 */
@Composable
fun TextComponent(
    uiModel: TextUiModelContract,
    breakpointIndex: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (event: Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val properties = uiModel.properties
    // Clamp the breakpoint index to the last available entry
    val index = if (breakpointIndex <= (properties?.size ?: 0) - 1) {
        // With three property entries and breakpointIndex 5 the index becomes 2, while null or
        // empty properties give 0.
        breakpointIndex
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }
    // With no state block element for this pseudo state and index, an empty Modifier is used, so
    // only the caller's modifier applies.
    val generalModifier = getStateBlockElement(pseudoState, index, uiModel.properties)?.modifier ?: Modifier
    // Falls back to the first styling entry's default block, which relies on uiModel.styling
    // having at least one entry.
    val styling = getStateBlockElement(pseudoState, index, uiModel.styling) ?: uiModel.styling[0].default
    // The raw breakpointIndex is passed here, and the result is used only as the divisor for the
    // paging placeholders in replaceStates.
    val viewableItems = getViewableItems(breakpointIndex, componentState.viewableItems)

    // State binding shows currentOffer plus one, so a currentOffer of 2 is shown as "3".
    val content = when (val tx = styling.text) {
        is BindDataUiModel.State -> (componentState.currentOffer + 1).toString()
        is BindDataUiModel.Value -> replaceStates(tx.text, componentState, viewableItems)
        else -> return
    }
    if (content.isEmpty()) return

    if (uiModel is RichTextUiModel) {
        val styleList = uiModel.linkStyling
        // Clamp the breakpoint index to the last available link styling
        val styleIndex = if (breakpointIndex <= styleList.size - 1) {
            breakpointIndex
        } else if (styleList.isNotEmpty()) {
            styleList.size - 1
        } else {
            0
        }
        val style = styleList.getOrNull(styleIndex)
        val pressedStyle = style?.pressed
        val focusedStyle = style?.focussed
        val hoveredStyle = style?.hovered
        val disabledStyle = style?.disabled
        // The first matching state wins in the order pressed, focused, hovered, disabled, and a
        // state whose style is null falls through to the next. For example, pressed and hovered
        // together with no pressed style yield the hovered style.
        val pressedStyling = when {
            pseudoState.isPressed && pressedStyle != null -> pressedStyle
            pseudoState.isFocused && focusedStyle != null -> focusedStyle
            pseudoState.isHovered && hoveredStyle != null -> hoveredStyle
            pseudoState.isDisabled && disabledStyle != null -> disabledStyle
            else -> style?.default ?: styleList[0].default
        }
        // The base styling is passed for the whole text, and link clicks send a UrlSelection event
        // that carries the model's link target.
        RoktHtmlText(
            content,
            styling.textColor,
            styling.fontSize,
            styling.lineHeight,
            styling.maxLines,
            styling.letterSpacing,
            modifier.then(generalModifier),
            getFontFamily(styling.fontFamily, styling.fontWeight, styling.fontStyle, onEventSent)
                ?: FontFamily.SansSerif,
            styling.fontWeight,
            styling.textAlign,
            styling.baselineShift,
            styling.fontStyle,
            styling.textDecoration,
            { url -> onEventSent(Event.UrlSelection(url, uiModel.linkTarget)) },
            0,
            SpanStyle(
                color = if (pressedStyling.textColor == Color.Unspecified) {
                    // Each link span field falls back to the base styling when the chosen link
                    // style leaves it Unspecified (color, size, letter spacing) or null (the
                    // remaining fields).
                    styling.textColor
                } else {
                    pressedStyling.textColor
                },
                fontSize = if (pressedStyling.fontSize == TextUnit.Unspecified) {
                    styling.fontSize
                } else {
                    pressedStyling.fontSize
                },
                fontWeight = pressedStyling.fontWeight ?: styling.fontWeight,
                fontStyle = pressedStyling.fontStyle ?: styling.fontStyle,
                fontFamily = getFontFamily(
                    pressedStyling.fontFamily ?: styling.fontFamily,
                    pressedStyling.fontWeight ?: styling.fontWeight,
                    pressedStyling.fontStyle ?: styling.fontStyle,
                    onEventSent,
                ) ?: FontFamily.SansSerif,
                letterSpacing = if (pressedStyling.letterSpacing == TextUnit.Unspecified) {
                    styling.letterSpacing
                } else {
                    pressedStyling.letterSpacing
                },
                baselineShift = pressedStyling.baselineShift ?: styling.baselineShift,
                textDecoration = pressedStyling.textDecoration ?: styling.textDecoration,
            ),
            getSpanTextTransform(pressedStyling.textTransform),
        )
    } else {
        // Plain text is cut off with an ellipsis once it reaches styling.maxLines.
        Text(
            text = content,
            modifier = modifier.then(generalModifier),
            overflow = TextOverflow.Ellipsis,
            maxLines = styling.maxLines,
            style = TextStyle(
                color = styling.textColor,
                fontSize = styling.fontSize,
                fontWeight = styling.fontWeight,
                fontStyle = styling.fontStyle,
                fontFamily = getFontFamily(
                    styling.fontFamily,
                    styling.fontWeight,
                    styling.fontStyle,
                    onEventSent,
                ) ?: FontFamily.SansSerif,
                letterSpacing = styling.letterSpacing,
                baselineShift = styling.baselineShift,
                textDecoration = styling.textDecoration,
                textAlign = styling.textAlign,
                lineHeight = styling.lineHeight,
            ),
        )
    }
}

/**
 * Maps each transform one-to-one onto the span transform and is remembered per transform value.
 */
@Composable
private fun getSpanTextTransform(
    textTransform: TextTransformUiModel,
): SpanTransform {
    return remember(textTransform) {
        when (textTransform) {
            TextTransformUiModel.None -> SpanTransform.None
            TextTransformUiModel.Capitalize -> SpanTransform.Capitalize
            TextTransformUiModel.UpperCase -> SpanTransform.UpperCase
            TextTransformUiModel.Lowercase -> SpanTransform.Lowercase
        }
    }
}

/**
 * Returns null when no family name is given, and every caller here then substitutes
 * FontFamily.SansSerif.
 */
@Composable
@Suppress("NestedBlockDepth")
fun getFontFamily(
    fontFamily: String?,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    onEventSent: (event: Event) -> Unit,
): FontFamily? {
    // These locals are read outside remember because its calculation lambda is not composable.
    // They are not remember keys, so a change in them alone keeps the earlier result.
    val context = LocalContext.current
    val store = LocalFontFamilyStoreProvider.current
    val fontFamilyResolver = LocalFontFamilyResolver.current

    // The family is resolved again only when the family name, weight or style changes.
    return remember(fontFamily, fontWeight, fontStyle) {
        if (fontFamily != null) {
            store.getFontFamilyOrTriggerEvent(
                fontFamily,
                context,
                fontFamilyResolver,
                fontWeight,
                fontStyle,
                onEventSent,
            )
        } else {
            null
        }
    }
}

/**
 * Replaces the page placeholders in text, and text without them is returned unchanged.
 * TOTAL_OFFERS is the page count, so totalOffer 5 with viewableItems 2 gives ceil(2.5) = 3.
 */
private fun replaceStates(
    text: String,
    currentState: ComponentState,
    viewableItems: Int,
): String {
    // CURRENT_OFFER is the 1-based page of the current offer, capped at the page count. With
    // currentOffer 3, viewableItems 2 and totalOffer 5, that is min(floor(1.5) + 1, ceil(2.5)) =
    // min(2, 3) = 2.
    val states = mapOf(
        "%^CURRENT_OFFER^%" to min(
            ((floor(
                currentState.currentOffer.toDouble() / viewableItems.toDouble(),
            ) + 1) ).toInt(),
            ceil(currentState.totalOffer.toDouble() / viewableItems.toDouble()).toInt(),
        ).toString(),
        "%^TOTAL_OFFERS^%" to ceil(
            currentState.totalOffer.toDouble() / viewableItems.toDouble(),
        ).toInt().toString(),
    )
    // Each replacement is applied in turn to the running string and replaces every occurrence of
    // its placeholder.
    return states.entries.fold(text) { tx, state ->
        tx.replace(state.key, state.value)
    }
}
