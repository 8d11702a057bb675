/*
 * Draws a small rounded label chip in Compose, with its look chosen from enum settings. Color
 * picks the background, text color and font weight. Size picks the text size, padding and corner
 * radius, and fixed picks which corners stay square. PDSTag merges the legacy parameters into one
 * label and one interactive flag, then builds a Row whose modifier chain handles clicks, focus, a
 * single accessibility node, the shaped background and the padding. The top-level helpers are pure
 * mappings from enum values to design tokens.
 */
package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSIcons
import compose.PDSTheme

/**
 * When both are passed, label wins over text; if both are null the tag shows an empty string.
 * maxLines defaults to unlimited, so long labels wrap rather than being cut off.
 */
@Composable
fun PDSTag(
    modifier: Modifier = Modifier,
    label: String? = null,
    color: PDSTagColor = PDSTagColor.PRIMARY,
    variant: PDSTagVariant = PDSTagVariant.LABEL,
    size: PDSTagSize = PDSTagSize.SMALL,
    leading: (@Composable () -> Unit)? = null,
    fixed: PDSTagFixed = PDSTagFixed.NONE,
    maxLines: Int = Int.MAX_VALUE,
    interactive: Boolean = false,
    onClick: (() -> Unit)? = null,
    text: String? = null,
    isClickable: Boolean = false,
) {
    // Older callers pass the label as text and make the tag interactive with isClickable.
    val tagLabel = label ?: text.orEmpty()
    // Either flag makes the tag interactive, which turns on the underline and the Button role, and
    // allows clicks when an onClick is given.
    val tagInteractive = interactive || isClickable
    // XSMALL and SMALL share the same text size, so they differ only in padding and corner radius.
    val textSize = when (size) {
        PDSTagSize.XSMALL -> TextToken.Size.XSmall
        PDSTagSize.SMALL -> TextToken.Size.XSmall
        PDSTagSize.MEDIUM -> TextToken.Size.Small
    }
    val decoration =
        if (tagInteractive)
            TextDecoration.Underline
        else
            TextDecoration.None
    // Only WHITE_TRANSPARENT is drawn semibold; every other color uses regular weight.
    val weight = fontWeight(color)
    // The click handler and semantics come before background and padding, so the touch and focus
    // area covers the padded chip. The background comes before padding, so it fills the padding
    // too.
    Row(
        modifier = modifier
            .pdsTagModifiers(onClick, tagInteractive)
            .focusable()
            .clearAndSetSemantics {
                this.contentDescription = tagLabel
                if (tagInteractive) {
                    this.role = Role.Button
                }
            }
            .background(backgroundColor(color), size.getTagShape(fixed))
            .padding(getPaddingForSize(size)),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space50, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A leading lambda is drawn only with the LEADING_ICON variant; with any other variant it
        // is ignored.
        if (variant == PDSTagVariant.LEADING_ICON) {
            leading?.invoke()
        }

        // The row already announces the label, so the text itself is hidden from accessibility.
        PDSText(
            text = tagLabel,
            modifier = Modifier
                .focusable(false)
                .clearAndSetSemantics { },
            color = textColor(color),
            size = textSize,
            maxLines = maxLines,
            weight = weight,
            lineHeight = PDSGlobal.fontLineHeight50.em,
            textDecoration = decoration
        )
    }
}

// Rounds only the corners away from the fixed edge; NONE rounds all four.
@Composable
private fun PDSTagSize.getTagShape(fixed: PDSTagFixed): RoundedCornerShape {
    // Starts with every corner square, and each branch rounds only the corners it names.
    val shape = RoundedCornerShape(0.dp)
    // XSMALL uses the smaller borderRadius50, while SMALL and MEDIUM share borderRadius100.
    val newBorderRadius = when (this) {
        PDSTagSize.XSMALL -> CornerSize(PDSGlobal.borderRadius50)
        else -> CornerSize(PDSGlobal.borderRadius100)
    }
    return when (fixed) {
        // Start and end follow layout direction, so in right-to-left layouts TOP_LEFT rounds the
        // bottom-left corner instead.
        PDSTagFixed.TOP_LEFT -> shape.copy(bottomEnd = newBorderRadius)
        PDSTagFixed.TOP_RIGHT -> shape.copy(bottomStart = newBorderRadius)
        // LEFT keeps both start corners square, so the tag can sit flush against the start edge.
        PDSTagFixed.LEFT -> shape.copy(topEnd = newBorderRadius, bottomEnd = newBorderRadius)
        PDSTagFixed.RIGHT -> shape.copy(topStart = newBorderRadius, bottomStart = newBorderRadius)
        PDSTagFixed.BOTTOM_LEFT -> shape.copy(topEnd = newBorderRadius)
        PDSTagFixed.BOTTOM_RIGHT -> shape.copy(topStart = newBorderRadius)
        PDSTagFixed.NONE -> shape.copy(
            topStart = newBorderRadius,
            topEnd = newBorderRadius,
            bottomStart = newBorderRadius,
            bottomEnd = newBorderRadius
        )
    }
}

/**
 * Each size uses the same padding on start and end, and the same on top and bottom. XSMALL uses
 * space0 vertically, so its height comes only from the text line.
 */
fun getPaddingForSize(size: PDSTagSize): PaddingValues {
    return when (size) {
        PDSTagSize.XSMALL -> PaddingValues(
            start = PDSGlobal.space50,
            top = PDSGlobal.space0,
            end = PDSGlobal.space50,
            bottom = PDSGlobal.space0
        )

        PDSTagSize.SMALL -> PaddingValues(
            start = PDSGlobal.space100,
            top = PDSGlobal.space50,
            end = PDSGlobal.space100,
            bottom = PDSGlobal.space50
        )

        PDSTagSize.MEDIUM -> PaddingValues(
            start = PDSGlobal.space200,
            top = PDSGlobal.space100,
            end = PDSGlobal.space200,
            bottom = PDSGlobal.space100
        )
    }
}

// Clickable only when the tag is interactive and a click handler is given.
fun Modifier.pdsTagModifiers(
    onClick: (() -> Unit)? = null,
    interactive: Boolean
): Modifier {
    // An interactive tag without onClick returns the modifier unchanged, so it still looks
    // underlined but does not respond to taps.
    return if (interactive && onClick != null) {
        clickable(onClick = onClick)
    } else this
}

/**
 * Sample of a clickable-styled tag with a leading icon and its top-left corner fixed, with no
 * onClick.
 */
@Composable
fun PreviewTag(){
    PDSTag(
        label = "Aisle 14",
        color = PDSTagColor.PRIMARY,
        variant = PDSTagVariant.LEADING_ICON,
        leading = {
            Icon(
                painter = PDSIcons.Style.OutlineListCheck.value,
                contentDescription = "",
                modifier = Modifier.size(17.dp, 17.dp)
            )
        },
        fixed = PDSTagFixed.TOP_LEFT,
        interactive = true
    )
}

/**
 * Only LIME_INVERSE gets the inverse text color, which pairs with its green50 background.
 */
fun textColor(color: PDSTagColor): TextToken.Color =
    when (color) {
        PDSTagColor.LIME_INVERSE -> TextToken.Color.NeutralHighInverse
        else -> TextToken.Color.NeutralHigh
    }

/**
 * The when has no else branch, so adding a PDSTagColor value without mapping it here fails to
 * compile.
 */
fun backgroundColor(color: PDSTagColor): Color =
    when (color) {
        PDSTagColor.NEUTRAL -> PDSGlobal.colorGeneralGrey30
        PDSTagColor.TRANSPARENT -> PDSTheme.colorBackgroundTransparent
        PDSTagColor.PRIMARY -> PDSTheme.colorBackgroundPrimaryLow
        PDSTagColor.WHITE_TRANSPARENT -> PDSGlobal.colorGeneralWhiteA90
        PDSTagColor.BLUEBERRY -> PDSGlobal.colorGeneralBlue20
        PDSTagColor.RASPBERRY -> PDSGlobal.colorGeneralRed20
        PDSTagColor.LIME -> PDSGlobal.colorGeneralGreen20
        PDSTagColor.BANANA -> PDSGlobal.colorGeneralYellow20
        PDSTagColor.HONEY -> PDSGlobal.colorGeneralOrange20
        PDSTagColor.CARAMEL -> PDSGlobal.colorGeneralAmber20
        PDSTagColor.LIME_INVERSE -> PDSGlobal.colorGeneralGreen50
    }

/**
 * Every color is listed on purpose instead of using an else branch, so a new color must be given a
 * weight here before the code compiles.
 */
fun fontWeight(pdsTagColor: PDSTagColor): TextToken.Weight =
    when (pdsTagColor) {
        PDSTagColor.WHITE_TRANSPARENT -> TextToken.Weight.SemiBold
        PDSTagColor.NEUTRAL -> TextToken.Weight.Regular
        PDSTagColor.TRANSPARENT -> TextToken.Weight.Regular
        PDSTagColor.PRIMARY -> TextToken.Weight.Regular
        PDSTagColor.BLUEBERRY -> TextToken.Weight.Regular
        PDSTagColor.RASPBERRY -> TextToken.Weight.Regular
        PDSTagColor.LIME -> TextToken.Weight.Regular
        PDSTagColor.BANANA -> TextToken.Weight.Regular
        PDSTagColor.HONEY -> TextToken.Weight.Regular
        PDSTagColor.CARAMEL -> TextToken.Weight.Regular
        PDSTagColor.LIME_INVERSE -> TextToken.Weight.Regular
    }
