/*
 * Renders a product card's price block by passing fields of an optional price model to the shared
 * PDSPrice component, plus a light-mode preview with sample values. The wrapper decides whether
 * anything is drawn and which label and background apply.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.priceModifier
import com.gg.uma.ui.compose.productcard.uimodel.PriceUiModel
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

/**
 * Only isToShowStartingAt equal to true replaces approxLabel with the starting-at string; false or
 * null keeps approxLabel. The background is chosen by whether strikePrice is null or empty.
 */
@Composable
fun ProductCardPriceWrapperComponent(model: PriceUiModel?) {
    // A null model emits no UI.
    model?.let {
        // A null or empty product price also emits nothing, whatever the other fields hold.
        if (!it.productPrice.isNullOrEmpty()) {
            // The parameter after the background color keeps its default value
            PDSPrice(
                priceModifier,
                it.productPrice.toString(),
                it.strikePrice.toString(),
                it.weightedPrice.toString(),
                if (it.isToShowStartingAt == true)  stringResource(R.string.text_starting_at) else it.approxLabel.toString(),
                it.productPriceContentDescription.toString(),
                ProductCardItemWrapper.getPriceBackgroundColor(it.strikePrice.isNullOrEmpty()),
                productPriceTextColor = TextToken.Color.NeutralHigh,
                strikePriceTextColor = TextToken.Color.NeutralMedium,
                weightedPriceTextColor = TextToken.Color.NeutralMedium,
                sponsoredLabel = it.sponsoredLabel.toString()
            )
        }
    }
}

@Preview(
    name = "Light Mode Product Card Price Wrapper Component", showBackground = true, showSystemUi = true,
    uiMode = UI_MODE_NIGHT_NO, device = Devices.PHONE, backgroundColor = 0xFFFFFFFF
)
@Composable
fun ProductCardPriceWrapperComponentPreview() {
    // The non-empty strike price here exercises the background used when a strike price is
    // present.
    ProductCardPriceWrapperComponent(
        PriceUiModel(
            productPrice = "2.99",
            strikePrice = "3.99",
            weightedPrice = "4.99",
            productPriceContentDescription = "2.99",
            approxLabel = "Approx",
            sponsoredLabel = "Sponsored"
        )
    )
}
