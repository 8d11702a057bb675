package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo

/**
 * Stacks three cards from the top start: an in-stock item with one coupon, an out-of-stock item
 * (inventoryStatus 0), and a weighted item (itemType 3, unit "W") with no coupons.
 */
@Preview
@Composable
fun preview(){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        ProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                inventoryStatus = 1,
                categoryName = "Beverages",
                itemType = 1,
                unitOfMeasure = "oz",
                coupons = listOf(OfferObject(couponId = "23423", description = "asdf,kshf", expirationDate = "234.4")),
                price = 12.4,
                basePrice = 23.34,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            true,
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            { _, _ -> }
        )

        // This card takes only two callbacks, where ProductItemCard takes seven.
        OOSProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                inventoryStatus = 0,
                categoryName = "Beverages",
                itemType = 1,
                unitOfMeasure = "oz",
                coupons = listOf(OfferObject(couponId = "23423", description = "asdf,kshf", expirationDate = "234.4")),
                price = 12.4,
                basePrice = 23.34,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            false,
            {},
            {}
        )

        // A basePrice of 0.0 with an empty coupon list shows the card with no base price or offer
        // data.
        ProductItemCard(
            Modifier,
            MyProductListUiModel(
                "181",
                "102741",
                "dfgdfg Water Bottle 80z djhfdgh djsfbg,sdfjg msfdbg, jmsdfg  nbvnvbasdfasdfa",
                "http://test.com/png",
                1,
                pricePerUOM = "22.0",
                productRating = 10.5f,
                averageWeight = 0.25f,
                inventoryStatus = 1,
                categoryName = "Beverages",
                itemType = 3,
                unitOfMeasure = "W",
                coupons = emptyList(),
                price = 12.4,
                basePrice = 0.0,
                aisleInfo = AisleInfo("Aisle 12")
            ),
            false,
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            { _, _ -> }
        )


    }
}

@Composable
fun ShoppingListSwipeToDelete(
    modifier: Modifier, onSwipeToDelete: () -> Unit
) {

    // The label overrides the box's TopStart alignment with CenterEnd, so it sits at the trailing
    // edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFFF4D4D)),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the label handles taps, not the whole background. Because padding comes before
        // clickable, the 16dp margin around the text is not part of the touch target.
        PDSText(
            text = stringResource(com.dornerel.mcommerce.android.R.string.remove),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterEnd)
                .clickable { onSwipeToDelete() },
            tokenColor = TextToken.Color.NeutralHighInverse
        )

    }

}

// Accessors for the float states held by the item cards.
private fun dealItemCardLambda56(
    dragAmount: MutableFloatState
): Float {
    // Reading floatValue inside composition or a snapshot observer records the read, so later
    // writes trigger updates.
    return dragAmount.floatValue
}

/**
 * This setter is internal, unlike its private siblings, so other files in the module can call it.
 */
internal fun dealItemCardLambda57(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

/**
 * Stores the value unchanged, with no clamping. The three setters below behave the same way.
 */
private fun productItemCardLambda5(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

private fun freeFormItemCardLambda24(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}

private fun oosProductItemCardLambda41(
    dragAmount: MutableFloatState,
    value: Float
) {
    dragAmount.floatValue = value
}
