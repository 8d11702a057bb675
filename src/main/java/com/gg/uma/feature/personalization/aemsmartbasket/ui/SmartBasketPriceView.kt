/*
 * Builds the price block for a smart-basket product card by deriving each PDSPrice string from
 * ProductModel through ProductCardItemWrapper and ProductCardUtils helpers. Every helper result
 * that can be null falls back to an empty string before display. The three text colors default to
 * NeutralMedium, and the caller can override them.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

@Composable
fun SmartBasketPriceView(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    strikePriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    weightedPriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    priceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
) {
    val pricePerUnitOrEach = with(ProductCardItemWrapper) { productModel.getPricePerUnitOrEach() }
    // The unit suffix is trimmed before formatting, so weight-sold items pass "/ lb" and others
    // pass "ea".
    val withDrawString = if (ProductCardItemWrapper.isToShowSelectWeightView(productModel)) {
        " / lb"
    } else {
        "ea"
    }
    val price = ProductCardUtils.formatPromoPrice(
        withDrawString.trim(), pricePerUnitOrEach
    ) ?: ""
    val strikePrice = ProductCardUtils.strikePrice(
        pricePerUnitOrEach, productModel.originalPrice
    ) ?: ""
    // A weight line appears only when per-weight pricing is shown and the product price differs
    // from the per-unit price; otherwise it is empty.
    val formattedWeight = if (with(ProductCardItemWrapper) { productModel.isToShowPricePerWeight() }
        && !with(ProductCardItemWrapper) { productModel.isProductPriceSameWithPricePerUnit() }) {
        ProductCardUtils.formatWeight(productModel.weightString)
    } else ""
    // formatWeight may return null, which weight turns into an empty string, while the content
    // description below still receives formattedWeight unchanged.
    val weight = formattedWeight ?: ""
    val isStrikePriceEmpty = strikePrice.isEmpty()
    // The starting-at resource string takes precedence over the approximate label.
    val description = if (with(ProductCardItemWrapper) { productModel.isToShowStartingAt() }) {
        stringResource(R.string.text_starting_at)
    } else {
        with(ProductCardItemWrapper) { productModel.getApproxLabel() }
    }
    val sponsoredLabel = with(ProductCardItemWrapper) { productModel.getSponsoredLabel() }
    PDSPrice(
        modifier = modifier,
        productPrice = price,
        strikePrice = strikePrice,
        weightedPrice = weight,
        approxLabel = description,
        productPriceDescription = with(ProductCardItemWrapper) {
            productModel.getProductPriceContentDescription(formattedWeight, true)
        },
        productPriceTextBackgroundColor = ProductCardItemWrapper.getPriceBackgroundColor(
            isStrikePriceEmpty
        ),
        productPriceTextColor = priceTextColor,
        strikePriceTextColor = strikePriceTextColor,
        weightedPriceTextColor = weightedPriceTextColor,
        sponsoredLabel = sponsoredLabel
    )
}
