package com.dornerel.coreui.pantry.components.price

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.accenttag.PDSAccentTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The price drawn as a badge: an optional "starting at" sticker above, the price in an accent
 * tag of badgeColor, and the regular price per unit of measure struck through beside it (in
 * priceNumberStyle, or in priceWeightStyle when it stands alone without a price).
 * Every optional string uses "" to mean absent, and that part is not drawn at all.
 */
@Composable
fun PDSPrice(
    modifier: Modifier = Modifier,
    price: String,
    regularPricePerUom: String = "",
    priceCd: String = "", // Text Alternative for accessibility
    startingAt: String = "",
    badgeAccentTagSize: PDSAccentTagSize = PDSAccentTagSize.XLARGE,
    priceNumberStyle: TextToken.Size = TextToken.Size.Small,
    priceNumberColor: TextToken.Color = TextToken.Color.NeutralMedium,
    stickerTextStyle: TextToken.Size = TextToken.Size.Small,
    stickerTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    priceWeightStyle: TextToken.Size = TextToken.Size.Medium,
    badgeColor: Color = PDSTheme.colorBackgroundPrimaryLow,
) {
    // One focus stop that reads only priceCd, as the other PDSPrice does.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .focusable()
            .clearAndSetSemantics {
                this.contentDescription = priceCd
            }
    ) {
        if (startingAt.isNotEmpty()) {
            PDSText(
                text = startingAt,
                color = stickerTextColor,
                size = stickerTextStyle
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (price.isNotEmpty()) {
                // A transparent badge gets no inset, so the price lines up with the sticker.
                PDSText(
                    modifier = Modifier
                        .background(badgeColor, shape = RoundedCornerShape(PDSGlobal.borderRadius100))
                        .padding(
                            horizontal = if (badgeColor == PDSTheme.colorBackgroundTransparent) PDSGlobal.space0 else PDSGlobal.space50
                        ),
                    text = price,
                    color = TextToken.Color.NeutralHigh,
                    size = badgeAccentTagSize.size,
                    weight = TextToken.Weight.Bold,
                    lineHeight = PDSGlobal.fontLineHeight50.em,
                )
            }
            if (regularPricePerUom.isNotEmpty()) {
                PDSText(
                    text = regularPricePerUom,
                    textDecoration = TextDecoration.LineThrough,
                    color = priceNumberColor,
                    size = if (price.isNotEmpty()) priceNumberStyle else priceWeightStyle
                )
            }
        }
    }
}
