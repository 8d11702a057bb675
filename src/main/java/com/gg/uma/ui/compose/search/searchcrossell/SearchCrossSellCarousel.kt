/*
 * Renders a search cross-sell product carousel inside a shimmer container and passes clicks up to
 * the caller. It hands the model's products to the shared CarouselComponent as CPC cards, together
 * with the impression and sponsored-ad callbacks. A remembered conflated channel is passed to the
 * carousel to carry the ranges of visible featured items. View-all clicks are rewritten to carry
 * the whole carousel model, and all other clicks are forwarded with isSponsored forced to false. A
 * null model leaves only the shimmer container; otherwise an optional bottom spacer and a
 * full-width divider follow the carousel.
 */
package com.gg.uma.ui.compose.search.searchcrossell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.productcard.CarouselComponent
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal
import compose.PDSTheme

import java.util.SortedMap

import kotlinx.coroutines.channels.Channel

@Composable
fun SearchCrossSellCarousel(
    model: CarouselUiModel<*>? = null,
    showShimmer: Boolean = false,
    showbottomSpacer: Boolean = true,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    triggerProductsReportImpressionCallBack: ((SortedMap<String, ProductModel>) -> Unit)? = null,
    isFeaturedOrSponsored: Boolean = false,
    reportMetricsImpressionOnLoad: Boolean = false,
    isFromMarketPlace: Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    // Conflated channel: only the latest visible range of featured items is kept
    val visibleFeatureItemsChannel =
        remember {
            // remember keeps the same channel across recompositions, so the carousel keeps sending
            // into one channel instead of getting a new one on each redraw.
            Channel<IntRange>(Channel.CONFLATED)
        }
    PDSShimmerContainer(
        modifier = Modifier
            .then(
                if (showShimmer) {
                    // While shimmering, the height is capped at sizeHeight2200; otherwise the
                    // width is filled and the height follows the content.
                    Modifier.heightIn(max = PDSGlobal.sizeHeight2200)
                } else Modifier.fillMaxWidth()
            ), showShimmer = showShimmer
    ) {
        // apply makes the model the receiver, so this@apply below is the model itself, and a null
        // model draws nothing inside the container.
        model?.apply {
            Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                CarouselComponent(
                    productList = this@apply.productList.toList(),
                    productCardType = ProductCardType.CPC,
                    model = this@apply,
                    isFeaturedOrSponsored = isFeaturedOrSponsored,
                    visibleFeatureItemsChannel = visibleFeatureItemsChannel,
                    triggerSponsoredAdViewCallback = triggerSponsoredAdViewCallback,
                    triggerProductsReportImpressionCallBack = triggerProductsReportImpressionCallBack,
                    reportMetricsImpressionOnLoad = reportMetricsImpressionOnLoad,
                    isFromMarketPlace = isFromMarketPlace,
                    onClick = { onClickRequestModel ->
                        when (onClickRequestModel.clickType) {
                            // A view-all request is rebuilt with only its click type and the
                            // carousel model as productModel, so any other fields of the incoming
                            // request are dropped.
                            ClickType.VIEW_ALL_PRODUCTS ->
                                onClick(
                                    OnClickRequestModel(
                                        clickType = onClickRequestModel.clickType,
                                        productModel = this@apply
                                    )
                                )

                            else -> onClick(onClickRequestModel.copy(isSponsored = false))
                        }
                    })
                if (showbottomSpacer) {
                    Spacer(Modifier.height(PDSGlobal.space400))
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = PDSTheme.colorOutlineNeutralLow, thickness = PDSGlobal.borderWidth80
                )
            }
        }
    }
}

@Preview()
@Composable
fun PreviewSearchCrossSellCarousel() {
    // The preview uses an empty product list and a no-op click handler.
    SearchCrossSellCarousel(model = CarouselUiModel(productList = emptyList<Nothing>().toMutableStateList()), onClick = {})
}
