package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

// Contextual shopping list card showing a title, product images and the count of
// items beyond the shown images, with an optional "view items and deals" link.
@Composable
fun ShoppingListContextualCardWithImages(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    titleContentDescription: String,
    maxLines: Int = 1,
    listOfProduct: List<Pair<String, String>>,
    totalItemCount: Int,
    onClick: () -> Unit,
    showItemsAndDealsLink: Boolean? = false,
    onViewItemsAndDealsLinkClicked: () -> Unit = {},
) {

    // For example, 7 total items with 3 images gives "+4", and 3 total with 3 images gives "".
    val displayItemCount = getDisplayItemCount(totalItemCount, listOfProduct)
    Column(
        modifier = Modifier
            .clickable(
                onClickLabel = "Open",
                role = Role.Button,
                onClick = onClick,
            )
            .semantics {
                // The whole card is one button for screen readers, announcing the title
                // description plus the total count. Child semantics are cleared below so nothing
                // is read twice.
                contentDescription = "$titleContentDescription $totalItemCount items"
                role = Role.Button
                traversalIndex = 0f
            }
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                1.dp,
                PDSTheme.colorOutlineNeutralLow,
                RoundedCornerShape(PDSGlobal.space200)
            )
            .padding(
                horizontal = PDSGlobal.space300,
                vertical = PDSGlobal.space400,
            ),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        horizontalAlignment = Alignment.Start
    ) {
        // Silenced because the title is already part of the card's content description.
        PDSHeading(
            title,
            Modifier.clearAndSetSemantics { },
            color = titleColor,
            size = HeadingToken.Size.Small,
            maxLines = maxLines,
        )
        // The caller's modifier sizes only this image-row box, not the card itself.
        BoxWithConstraints(
            modifier =
                modifier,
        ) {
            val moreProductsCountSuffix =
                pluralStringResource(
                    com.dornerel.andztp.R.plurals.more_products_ada,
                    totalItemCount - listOfProduct.size,
                    displayItemCount,
                )
            // Images and the "+N" text are neither focus stops nor read aloud. The card's content
            // description already covers them.
            Row(
                modifier =
                    Modifier
                        .focusable(enabled = false)
                        .clearAndSetSemantics { },
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (listOfProduct.isNotEmpty()) {
                    // One 44dp image per entry, with no cap here. Only the first value of each
                    // pair is used.
                    listOfProduct.forEach { pair ->
                        PDSImage(
                            image = pair.first,
                            modifier =
                                Modifier
                                    .size(44.dp),
                            contentDescription = "",
                        )
                    }
                } else {
                    // With no product images, a placeholder image keeps the row's height. The
                    // count then shows "+totalItemCount", for example "+5" for 5 items.
                    PDSImage(
                        image = com.dornerel.mcommerce.android.R.drawable.img_grocery,
                        modifier =
                            Modifier
                                .size(44.dp),
                        contentDescription = "",
                    )
                }
                // The fixed height with vertical centering keeps the text aligned to the images.
                // An empty count still takes up this height.
                PDSText(
                    text = displayItemCount,
                    size = TextToken.Size.Large,
                    color = TextToken.Color.NeutralLow,
                    maxLines = 1,
                    weight = TextToken.Weight.Regular,
                    modifier =
                        Modifier
                            .height(PDSGlobal.sizeWidth600)
                            .wrapContentHeight(align = Alignment.CenterVertically)
                )
            }
        }
        // A null value is treated like false.
        if (showItemsAndDealsLink == true) ViewItemsAndDealsNewLink { onViewItemsAndDealsLinkClicked.invoke() }
    }
}

// Returns "+N" for the items not shown as images, or an empty string when there are none.
@Composable
private fun getDisplayItemCount(
    totalItemCount: Int,
    listOfProduct: List<Pair<String, String>>
): String {
    // Zero or negative when every item has an image, or when the list holds more entries than
    // totalItemCount. Both cases yield "".
    val moreCount = totalItemCount - listOfProduct.size

    return if (moreCount > 0) {
        "+$moreCount"
    } else {
        ""
    }
}
