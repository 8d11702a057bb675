/*
 * Builds the price block for a shopping-list product: the sale price with its unit, a
 * struck-through base price, and an optional per-weight price. It passes these to PDSPrice along
 * with a content description and a background colour. The colour depends on whether a strike price
 * exists.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.getProductPriceContentDescription
import com.gg.uma.feature.mylist.model.getWeightString
import com.gg.uma.feature.mylist.model.isProductPriceSameWithPricePerUnit
import com.gg.uma.feature.mylist.model.isToShowPricePerWeight
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.price.PDSPriceTextSize
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
fun ShoppingListItemCardPriceView(
    modifier: Modifier = Modifier,
    productListUiModel: MyProductListUiModel,
    strikePriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium, // Default strike color
    weightedPriceTextColor: TextToken.Color = TextToken.Color.NeutralHigh, // Default weight color
    priceTextColor: TextToken.Color = TextToken.Color.NeutralHigh, // Default price color
    productPriceFontSize: TextToken.Size = TextToken.Size.Small // Default product price font size
) {
    val salePrice = productListUiModel.getPricePerUnitOrEach()
    // Weighted items are priced per pound and others per each. The trim turns " / lb" into "/ lb"
    // and leaves "ea" unchanged before it reaches formatPromoPrice.
    val unit = if (productListUiModel.isWeightedItem()) " / lb" else "ea"
    val foodPrice = ProductCardUtils.formatPromoPrice(unit.trim(), salePrice)
    // An empty result means there is no strike price to show. Below, the same check selects the
    // price background colour.
    val strikePrice = ProductCardUtils.strikePrice(salePrice, productListUiModel.basePrice)

    // The per-weight text is filled only when the product asks for it and the main price differs
    // from the per-unit price; otherwise it is an empty string. The same value feeds the content
    // description.
    val pricePerWeight = if (productListUiModel.isToShowPricePerWeight() && !productListUiModel.isProductPriceSameWithPricePerUnit())
        ProductCardUtils.formatWeight(productListUiModel.getWeightString()) else ""
    val isStrikePriceEmpty = strikePrice.isEmpty()

    PDSPrice(
        modifier = modifier,
        productPrice = foodPrice,
        strikePrice = strikePrice,
        weightedPrice = pricePerWeight,
        productPriceDescription = productListUiModel.getProductPriceContentDescription(pricePerWeight),
        productPriceTextBackgroundColor = ProductCardItemWrapper.getPriceBackgroundColor(isStrikePriceEmpty),
        productPriceFontSize = PDSPriceTextSize.Small,
        productPriceTextColor = priceTextColor,
        strikePriceTextColor = strikePriceTextColor,
        weightedPriceTextColor = weightedPriceTextColor
    )
}
