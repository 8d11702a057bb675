/*
 * Draws one tappable ordered-item row in Compose, with a preview that shows three sample rows.
 * ItemUi splits the width across three boxes: the product image with an optional partial-pick tag,
 * the name with an optional package weight, and the price stacked over the quantity. All of the
 * row's data arrives as preformatted strings. The caller supplies the tap handler and the single
 * sentence a screen reader announces for the whole row.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.mcommerce.android.R

/**
 * Empty strings are the "absent" value for every optional text field. adaAnnouncement defaults to
 * itemDescription, so a caller that passes neither leaves the row with an empty spoken
 * description.
 */
@Suppress("LongParameterList")
@Composable
fun ItemUi(
    itemId: String,
    itemName: String,
    itemImageUrl: String,
    itemDescription: String = "",
    productPrice: String = "",
    strikeThroughPrice: String = "",
    weightedPrice: String = "",
    approxLabel: String = "",
    packageWeight: String = "",
    quantity: String = "",
    maskLayer: Boolean = false,
    adaAnnouncement: String = itemDescription,
    clickAction: () -> Unit,
    isPartialPick: Boolean = false,
    /** Accepted from the out-of-stock list of the your-order screen; the row looks the same on every screen. */
    isOpenedFromYourOrderScreen: Boolean = false,
) {
    // The order of these modifiers matters. clearAndSetSemantics discards the children's own
    // semantics, so accessibility services read only adaAnnouncement. The 10dp top padding comes
    // before background and clickable, so that gap is neither white nor tappable. graphicsLayer
    // comes last, so the 0.55 alpha of a masked row fades the image and text but not the white
    // background.
    val modifier =
        Modifier
            .focusable()
            .clearAndSetSemantics { contentDescription = adaAnnouncement }
            .padding(top = 10.dp)
            .fillMaxWidth()
            .heightIn(min = 85.dp)
            .background(color = Color.White)
            .clickable { clickAction() }
            .graphicsLayer(alpha = if (maskLayer) 0.55f else 1f)
    // The weights 2.5, 5 and 2.5 add up to 10, so the columns take 25%, 50% and 25% of the width.
    // On a 400dp row that is 100dp, 200dp and 100dp, and the price column's 16dp end padding comes
    // out of its own 100dp.
    Row(modifier = modifier) {
        Box(
            modifier = Modifier.weight(2.5f).align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            // The error and placeholder painters load the same drawable, so a slow load and a
            // failed load both show the same image.
            val errorPainter = painterResource(id = com.dornerel.andztp.R.drawable.image_not_found)
            val placeholderPainter = painterResource(id = com.dornerel.andztp.R.drawable.image_not_found)
            // Fit scales the picture to lie entirely within the 54dp square while keeping its
            // aspect ratio, centred in the box.
            AsyncImage(
                model = itemImageUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(54.dp)
                        .width(54.dp)
                        .height(54.dp)
                        .align(Alignment.Center),
                placeholder = placeholderPainter,
                error = errorPainter,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
            // The tag is placed at the box's top-start and shifted up 8dp with offset, which moves
            // only where it is drawn and does not change the layout.
            if (isPartialPick) {
                PDSTag(
                    modifier = Modifier.padding(start = 2.dp).offset(y = (-8).dp),
                    text = stringResource(R.string.partial_fill_text),
                    color = PDSTagColor.NEUTRAL,
                    size = PDSTagSize.XSMALL,
                    fixed = PDSTagFixed.TOP_LEFT,
                    maxLines = 1,
                )
            }
        }
        Box(
            modifier = Modifier.weight(5f).align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                // Long names are cut off after three lines with an ellipsis, which keeps the row
                // near its 85dp minimum height instead of letting it grow without bound.
                Text(
                    text = itemName,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    style = YourOrderStyleItemName(),
                    maxLines = 3,
                )
                // On this non-null String the check is the same as isEmpty: an empty weight drops
                // the line entirely rather than leaving a blank gap.
                if (!packageWeight.isNullOrEmpty()) {
                    Text(
                        text = packageWeight,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        style = YourOrderSummaryUiMainTextStyle(
                            12.sp,
                            400,
                            R.color.neutral_medium,
                        ),
                        maxLines = 1,
                    )
                }
            }
        }
        Box(
            modifier =
                Modifier
                    .weight(2.5f)
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalAlignment = Alignment.End,
            ) {
                // The two unit-price arguments are always passed blank here, so this row shows
                // only the price, the strike-through price and the approx label that it receives.
                YourOrderPriceUi(
                    productPrice = productPrice,
                    strikeThroughPrice = strikeThroughPrice,
                    uomPrice = "",
                    approxLabel = approxLabel,
                    pricePerUnit = "",
                )
                // The quantity text is always composed, even when it is empty, and it sits
                // right-aligned under the price because of the column's End alignment.
                Text(
                    text = quantity,
                    style = YourOrderStyleItemQuantity(),
                )
            }
        }
    }
}

/**
 * PreviewLightDark renders the rows in both light and dark themes, yet each row keeps its
 * hard-coded white background in both.
 */
@PreviewLightDark
@Composable
fun ItemUiPreview() {
    Column() {
        // A row with a price and a package weight.
        ItemUi(
            itemId = "1",
            itemName = "Name of the item 1",
            itemImageUrl = "www.dornerel.com",
            itemDescription = "",
            productPrice = "88.88",
            packageWeight = "Pkg.Wt 1.0 lb",
            quantity = "Qty 8",
            clickAction = {},
        )

        // Both the price and the weight are empty, which shows the row with only its name and
        // quantity.
        ItemUi(
            itemId = "2",
            itemName = "Name of the item 2",
            itemImageUrl = "www.dornerel.com",
            itemDescription = "",
            productPrice = "",
            packageWeight = "",
            quantity = "Qty 7",
            clickAction = {},
        )

        // A sale row with a strike-through price and an approx label.
        ItemUi(
            itemId = "2",
            itemName = "Name of the item 2",
            itemImageUrl = "www.dornerel.com",
            itemDescription = "",
            productPrice = "8.59",
            strikeThroughPrice = "12.45",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "approx",
            packageWeight = "Pkg.Wt 1.0 lb",
            quantity = "Qty 7",
            clickAction = {},
        )
    }
}
