/*
 * Draws a product price block: a top row of optional approx and sponsored labels, then a line with
 * the main price, an optional struck-through price and an optional weighted price. Each text
 * appears only when its string is non-empty, so callers hide a part by leaving its default. The
 * whole block is one focusable accessibility node whose spoken text is a single caller-supplied
 * description. The preview composable stacks four variants to show the labels, background and
 * color options.
 */
package com.dornerel.coreui.pantry.components.price

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.wrappercomponents.PDSWrapperComponent

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The opt-in marks use of experimental layout API. All text defaults to empty, so only
 * productPrice is required, and that one is also skipped when empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PDSPrice(
    modifier: Modifier = Modifier,
    productPrice: String,
    strikePrice: String = "",
    weightedPrice: String = "",
    approxLabel: String = "",
    productPriceDescription: String = "", // Text Alternative for accessibility
    productPriceTextBackgroundColor: Color = PDSTheme.colorBackgroundPrimaryLow,
    productPriceFontSize: PDSPriceTextSize = PDSPriceTextSize.XLarge,
    productPriceTextColor: TextToken.Color = TextToken.Color.Primary,
    strikePriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    weightedPriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    sponsoredLabel: String = ""
) {

    // Focusable plus cleared semantics makes the block one stop for screen readers instead of
    // separate texts for each price.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .focusable()
            .clearAndSetSemantics {
                // The children's own texts are wiped by clearAndSetSemantics, so this description
                // must cover every shown value (for example both prices) or readers will not
                // announce them.
                this.contentDescription = productPriceDescription
            }
    ) {
        // Both labels share one row and are centered on each other vertically. With both empty the
        // row has no children.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (approxLabel.isNotEmpty()) {
                PDSText(
                    text = approxLabel,
                    color = TextToken.Color.NeutralMedium,
                    size = TextToken.Size.XSmall
                )
            }
            // The sponsored label takes the leftover row width via weight(1f) and aligns its text
            // to the end, so it sits at the right edge while the approx label stays at the start.
            // maxLines = 1 keeps it from growing the row's height.
            if (sponsoredLabel.isNotEmpty()) {
                PDSText(
                    text = sponsoredLabel,
                    color = TextToken.Color.NeutralLow,
                    size = TextToken.Size.XSmall,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // The align calls below need a vertical-alignment scope, which the wrapper's content
        // lambda provides.
        PDSWrapperComponent {
            if (productPrice.isNotEmpty()) {
                // The background pill is drawn before the padding, so the padding is inside the
                // colored shape. With a transparent background the padding is space0, so the text
                // lines up with the labels above. Any other color gets space50 so the text does
                // not touch the pill's edges.
                PDSText(
                    modifier = Modifier
                        .then(
                            other = Modifier
                                .background(
                                    productPriceTextBackgroundColor,
                                    shape = RoundedCornerShape(PDSGlobal.borderRadius100)
                                )
                                .padding(
                                    horizontal = if (productPriceTextBackgroundColor == PDSTheme.colorBackgroundTransparent) PDSGlobal.space0 else PDSGlobal.space50
                                )
                        ),
                    text = productPrice,
                    color = productPriceTextColor,
                    size = productPriceFontSize.size,
                    weight = TextToken.Weight.Bold,
                    lineHeight = PDSGlobal.fontLineHeight50.em,
                )
            }
            // The old price is drawn at XSmall with a line-through and centered against the taller
            // main price.
            if (strikePrice.isNotEmpty()) {
                PDSText(
                    text = strikePrice,
                    textDecoration = TextDecoration.LineThrough,
                    color = strikePriceTextColor,
                    size = TextToken.Size.XSmall,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
            }
            // The weighted price, for example "($0.50 / oz)", follows the old price. It uses the
            // same small size and centering.
            if (weightedPrice.isNotEmpty()) {
                PDSText(
                    text = weightedPrice,
                    color = weightedPriceTextColor,
                    size = TextToken.Size.XSmall,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }

}

@Preview
@Composable
fun PreviewPrice() {
    // The four samples are spaced by space400 so each block reads separately.
    Column(verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400)) {
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "0.00",
            approxLabel = "Approx"
        )
        PDSPrice(
            productPrice = "$8.59",
            approxLabel = "Approx"
        )
        // An accent background with a positive color shows the pill with space50 padding.
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "$0.00",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "Approx",
            productPriceTextBackgroundColor = PDSTheme.colorBackgroundAccent,
            productPriceTextColor = TextToken.Color.Positive,
            strikePriceTextColor=TextToken.Color.NeutralMedium,
            weightedPriceTextColor=TextToken.Color.NeutralMedium
        )
        // The same data on a transparent background shows the main price with no horizontal
        // padding.
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "$0.00",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "Approx",
            productPriceTextBackgroundColor = PDSTheme.colorBackgroundTransparent,
            productPriceTextColor = TextToken.Color.Positive,
            strikePriceTextColor=TextToken.Color.NeutralMedium,
            weightedPriceTextColor=TextToken.Color.NeutralMedium
        )
    }
}
