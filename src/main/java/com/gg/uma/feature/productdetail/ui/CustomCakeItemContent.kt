/*
 * Renders one lazy-list item for a custom cake product page as a column of badges, description,
 * disclaimer, indicators, the selected cake image and a price block, each drawn only when its data
 * is present. Content is read from ProductDetailsViewModelV2 during composition, and two
 * MutableState holders are passed in. Because the composable reads their values, a change to
 * either the sticky-header flag or the image URL recomposes this item. Other code can write the
 * same image-URL state, and the picture then changes without rebuilding this class.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.gg.uma.feature.askanythingai.ui.color2A2928
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.ui.compose.pdp.IndicatorsOfExcellenceComponent
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.uimodel.PriceUiModel
import com.dornerel.coreui.pantry.components.accenttag.PDSAccentTagSize
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The price model is fixed when the object is built, while both MutableState fields are read again
 * on every composition.
 */
class CustomCakeItemContent(
    private val hideFirstItemAndShowStickyHeader: MutableState<Boolean>,
    private val productDetailsViewModel: ProductDetailsViewModelV2,
    private val priceUiModel: PriceUiModel?,
    private val cakeImageUrlState: MutableState<String?>
) {
    /**
     * An extension invoke on LazyItemScope lets an instance be called like a function inside a
     * lazy list item block; the body never uses the scope itself.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Background, full width and padding apply in both states; only the height changes with
        // the flag.
        val screenModifier = Modifier
            .background(PDSTheme.colorForegroundNeutralHighInverse)
            .fillMaxWidth()
            .padding(all = PDSGlobal.space300)
            .let {
                // Fixed height while the sticky header replaces the first item
                if (!hideFirstItemAndShowStickyHeader.value) it.wrapContentHeight()
                else it.height(PDSGlobal.space2500)
            }
        Column(
            modifier = screenModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Badges appear only when the PDP UI model, its header model and its badge list are
            // all non-null; an empty list still reaches PdpBadges.
            productDetailsViewModel.getPdpUiModel()?.headerUiModel?.badgeList?.let {
                PdpBadges(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    badges = it
                )
            }
            productDetailsViewModel.productModel?.description?.let { desc ->
                Text(
                    text = desc,
                    modifier = Modifier.padding(top = PDSGlobal.space100),
                    style = TextStyle(
                        color = color2A2928,
                        fontSize = PDSGlobal.fontSize400,
                        fontWeight = FontWeight(weight = PDSGlobal.fontWeight500),
                        fontFamily = FontFamily.poppins,
                    )
                )
            }
            // run makes the PDP UI model the receiver, so disclaimerData is read from it and this
            // is passed as pdpUIModel; a null model hides both the disclaimer and the indicators.
            productDetailsViewModel.getPdpUiModel()?.run {
                disclaimerData?.let {
                    DescriptionComponent(
                        modifier = Modifier.padding(top = PDSGlobal.space100),
                        disclaimerData = it
                    )
                }
                // The click callback ignores its three arguments and does nothing; focusable only
                // lets the indicators take focus.
                IndicatorsOfExcellenceComponent(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space100)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .focusable(),
                    pdpUIModel = this,
                    onClick = { _, _, _ -> }
                )
            }
            // The image is shown only while the state holds a URL, so setting the state to null
            // removes it from the column.
            cakeImageUrlState.value?.let {
                PDSImageContainer(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space300)
                        .fillMaxWidth()
                        .height(sizeHeight230),
                    imageUrl = it,
                    contentDescription = "",
                    fit = PDSImageFit.CONTAIN,
                )
            }

            // Price is drawn only with a non-null price model and a non-empty productPrice;
            // otherwise nothing follows the image.
            priceUiModel?.let {
                if (!it.productPrice.isNullOrEmpty()) {
                    // True when there is no strike price: null or an empty value gives true, while
                    // a value such as "5.99" gives false.
                    val isOffActive = it.strikePrice.isNullOrEmpty()
                    // A null showNlpPrice counts as false when choosing the badge colour.
                    val priceBackgroundColor = ProductCardItemWrapper.getPriceBackgroundColor(
                        isOffActive,
                        it.showNlpPrice == true
                    )
                    // Null strike price and content description become empty strings through
                    // orEmpty, so PDSPrice always gets non-null text.
                    PDSPrice(
                        modifier = Modifier
                            .padding(top = PDSGlobal.space300),
                        price = it.productPrice.toString(),
                        regularPricePerUom = it.strikePrice?.toString().orEmpty(),
                        priceCd = it.productPriceContentDescription?.toString().orEmpty(),
                        startingAt = stringResource(R.string.text_starting_at),
                        badgeAccentTagSize = PDSAccentTagSize.XLARGE,
                        priceNumberStyle = TextToken.Size.Small,
                        priceNumberColor = TextToken.Color.NeutralMedium,
                        stickerTextStyle = TextToken.Size.Small,
                        stickerTextColor = TextToken.Color.NeutralMedium,
                        priceWeightStyle = TextToken.Size.Medium,
                        badgeColor = priceBackgroundColor
                    )
                }
            }
        }
    }
}
