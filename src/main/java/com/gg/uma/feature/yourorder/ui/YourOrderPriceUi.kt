/*
 * Renders an order item's prices as a right-aligned vertical stack: an optional approximation
 * label, the main price, a struck-through price, a weighted price, then unit-of-measure and
 * per-unit prices, each drawn only when non-empty. The column's semantics replace its children's
 * with one caller-supplied description, so screen readers announce a single summary. Main and
 * strike prices go through addDollarSign, so callers may pass them with or without "$". The
 * preview stacks four combinations.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * Color parameters are resource ids handed to the style helpers; every text parameter defaults to
 * empty, which hides its line.
 */
@Composable
fun YourOrderPriceUi(
    modifier: Modifier = Modifier,
    productPrice: String,
    strikeThroughPrice: String = "",
    weightedPrice: String = "",
    approxLabel: String = "",
    productPriceDescription: String = "",
    productPriceTextColor: Int = R.color.n800_coffee_grey,
    strikePriceTextColor: Int = R.color.n600_coffee_dark,
    weightedPriceTextColor: Int = R.color.n600_coffee_dark,
    approxLabelTextColor: Int = R.color.n700_coffee_grey,
    uomPrice: String = "",
    pricePerUnit: String = ""
) {
    // Because clearAndSetSemantics drops the child texts from accessibility,
    // productPriceDescription alone must convey the prices.
    Column(
        modifier = modifier
            .focusable(enabled = true)
            .clearAndSetSemantics { this.contentDescription = productPriceDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        if (approxLabel.isNotEmpty()) {
            Text(
                text = approxLabel,
                modifier = Modifier,
                style = YourOrderStyleItemPriceLabel(approxLabelTextColor),
            )
        }
        // For example, "8.59" is shown as "$8.59" and "$8.59" is left unchanged.
        if (productPrice.isNotEmpty()) {
            Text(
                text = productPrice.addDollarSign(),
                modifier = Modifier,
                style = YourOrderStyleItemPrice(productPriceTextColor),
            )
        }
        if (strikeThroughPrice.isNotEmpty()) {
            Text(
                text = strikeThroughPrice.addDollarSign(),
                modifier = Modifier,
                style = YourOrderStyleItemStrikeThroughPrice(strikePriceTextColor),
            )
        }
        // Shown exactly as given, with no "$" added, for example "($0.50 / oz)".
        if (weightedPrice.isNotEmpty()) {
            Text(
                text = weightedPrice,
                modifier = Modifier,
                style = YourOrderStyleItemWeightedPrice(weightedPriceTextColor),
            )
        }
        // The unit-of-measure and per-unit prices come preformatted, like the weighted price, and
        // are skipped when empty.
        listOf(uomPrice, pricePerUnit).filter { it.isNotEmpty() }.forEach {
            // Both lines reuse the weighted-price style and color.
            Text(
                text = it,
                modifier = Modifier,
                style = YourOrderStyleItemWeightedPrice(weightedPriceTextColor),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun YourOrderPriceUiPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        horizontalAlignment = Alignment.Start
    ) {
        YourOrderPriceUi(
            productPrice = "$8.59",
        )
        YourOrderPriceUi(
            productPrice = "$8.59",
            strikeThroughPrice = "$12.45",
        )
        YourOrderPriceUi(
            productPrice = "$8.59",
            strikeThroughPrice = "$12.45",
            weightedPrice = "($0.50 / oz)"
        )
        // This case passes prices without "$", so the prefix is added at render time.
        YourOrderPriceUi(
            productPrice = "8.59",
            strikeThroughPrice = "12.45",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "approx"
        )
    }
}

// Prefixes "$" unless the string already starts with it.
private fun String.addDollarSign(): String {
    // firstOrNull is null on an empty string, so an empty string would become "$"; the callers
    // above only pass non-empty strings.
    return if (this.firstOrNull() != '$') "$$this" else this
}
