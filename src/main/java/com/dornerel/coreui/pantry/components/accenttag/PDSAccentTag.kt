/*
 * Renders a text label as a tag whose look depends on its variant. ACCENT gets a filled, rounded
 * background and side padding, while REGULAR gets a transparent background and no padding. The
 * main composable asks two helper composables for the colour and the padding, then reads their
 * values into the Row's modifier. Both helpers call rememberUpdatedState, so they must run during
 * composition.
 */
package com.dornerel.coreui.pantry.components.accenttag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * This composable function represents the PDSAccentTag component,
 * which displays a label with optional accent background.
 *
 * @param modifier - Modifier to apply to the root element.
 * @param label - Text to display in the component.
 * @param variant - Variant of the component (REGULAR or ACCENT). Default is REGULAR.
 */
@Composable
fun PDSAccentTag(
    modifier: Modifier = Modifier,
    label: String,
    variant: PDSAccentTagVariant = PDSAccentTagVariant.REGULAR,
) {

    // Both helpers are composables, so they run in the same order on every recomposition, which
    // keeps each remembered State in its slot.
    val bkColor = backgroundColor(variant)
    val horizontalPadding = leftRightPadding(variant)

    // The background is applied before the padding, so the coloured shape also covers the padded
    // side area. Vertical padding stays zero for both variants.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier =
            modifier
                .background(color = bkColor.value, shape = RoundedCornerShape(PDSGlobal.borderRadius100))
                .padding(horizontal = horizontalPadding.value, vertical = 0.dp),
    ) {
        PDSText(
            text = label,
            weight = TextToken.Weight.Bold,
            size = TextToken.Size.XLarge,
            lineHeight = PDSGlobal.fontLineHeight50.em,
            color = TextToken.Color.NeutralHigh,
        )
    }
}

/**
 * Only ACCENT gets a fill colour. REGULAR falls into the else branch and is transparent.
 */
@Composable
fun backgroundColor(variant: PDSAccentTagVariant): State<Color> {
    return rememberUpdatedState(
        if (variant == PDSAccentTagVariant.ACCENT) {
            PDSGlobal.colorGeneralSunshine50
        } else {
            PDSTheme.colorBackgroundTransparent
        },
    )
}

/**
 * Uses the same variant test as backgroundColor. ACCENT insets the label from the filled edges,
 * and REGULAR has no inset.
 */
@Composable
fun leftRightPadding(variant: PDSAccentTagVariant): State<Dp> {
    return rememberUpdatedState(
        if (variant == PDSAccentTagVariant.ACCENT) {
            PDSGlobal.space50
        } else {
            PDSGlobal.space0
        },
    )
}


/**
 * Preview function for the PDSAccentTag component.
 */
@Composable
@Preview(showBackground = true, name = "PDSAccentTag Preview")
private fun PreviewPDSAccentTag() {
    // Shows an ACCENT tag above a default REGULAR tag with the same label, for comparison.
    Column(verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300), horizontalAlignment = Alignment.Start) {
        PDSAccentTag(
            label = "$4.99",
            variant = PDSAccentTagVariant.ACCENT,
        )
        PDSAccentTag(
            label = "$4.99",
        )
    }
}
