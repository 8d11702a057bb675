/*
 * Draws an icon as one line of text whose font comes from the chosen styling block, so the icon's
 * name is rendered through that font's glyphs. The breakpoint index is clamped once against the
 * general properties and reused for the border lookup. The styling list is clamped against its own
 * size because the icon cannot be drawn without it. The caller's modifier comes first, then the
 * general block's modifier, the border and the semantics override, in that order; a null result
 * from getFontFamily falls back to the default font.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.IconUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getColor
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.getUiThemeColor
import com.raltetia.core.uimodel.multiDimensionalBorder

/**
 * Draws the icon's name in the icon font of its styling (a font whose ligatures are the icons),
 * inside its border. An accessibility-hidden icon is left out of the semantics tree.
 */
@Composable
fun IconComponent(
    uiModel: IconUiModel,
    breakpointIndex: Int,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With three property blocks, a breakpoint index of 1 stays 1 and 5 becomes 2; with null or
    // empty properties, any index of 0 or more becomes 0.
    val properties = uiModel.properties
    // Clamp the breakpoint index to the last available entry
    val index = if (breakpointIndex <= (properties?.size ?: 0) - 1) {
        breakpointIndex
    } else if (!properties.isNullOrEmpty()) {
        properties.size - 1
    } else {
        0
    }
    val generalModifier = getStateBlockElement(pseudoState, index, properties)?.modifier ?: Modifier
    // Example: two styling blocks and index 3 give 1, and an empty list gives -1, raised to 0. If
    // the lookup yields nothing, the first block's default is used; if there is no first block
    // either, the composable returns without drawing.
    val styling = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(uiModel.styling.size - 1).coerceAtLeast(0),
        uiModel.styling
    ) ?: uiModel.styling.firstOrNull()?.default ?: return

    val isDarkMode = isSystemInDarkTheme()
    // A radius above 0 dp rounds all four corners, or only the two top ones when
    // useTopCornerRadius is set, and 0 dp gives square corners. The light or dark colour is chosen
    // here from the system theme, and a missing colour becomes Color.Unspecified.
    val borderModifier = getStateBlockElement(pseudoState, index, uiModel.borders)?.let { border ->
        val shape = if (border.borderRadius > 0.dp) {
            if (!border.useTopCornerRadius) RoundedCornerShape(border.borderRadius)
            else RoundedCornerShape(topStart = border.borderRadius, topEnd = border.borderRadius)
        } else {
            RectangleShape
        }
        Modifier.multiDimensionalBorder(
            border.borderWidth,
            border.borderColor?.getUiThemeColor(isDarkMode)?.getColor() ?: Color.Unspecified,
            border.borderRadius,
            border.borderStyle,
            shape
        )
    } ?: Modifier

    val semanticsModifier = if (uiModel.accessibilityHidden) {
        Modifier.clearAndSetSemantics { }
    } else {
        Modifier
    }

    // Clip with a single line keeps the glyph from wrapping and cuts anything wider instead of
    // showing an ellipsis.
    Text(
        text = uiModel.name,
        modifier = modifier.then(generalModifier).then(borderModifier).then(semanticsModifier),
        overflow = TextOverflow.Clip,
        maxLines = 1,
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
            ) ?: FontFamily.Default,
            letterSpacing = styling.letterSpacing,
            textAlign = styling.textAlign,
            lineHeight = styling.lineHeight,
        ),
    )
}
