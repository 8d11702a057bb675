package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getUpdatedOnClickRequestModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.SortedMap

/**
 * One horizontal carousel of product cards under its section header: the carousel's title and, when
 * the model has a view-all text, a view-all link that reports [ClickType.VIEW_ALL_PRODUCTS] with
 * the carousel's model.
 *
 * The range of visible cards is sent to [visibleFeatureItemsChannel] as the row scrolls. For a
 * featured or sponsored carousel each range read back from it reports the sponsored cards shown
 * through [triggerSponsoredAdViewCallback] and all the cards shown through
 * [triggerProductsReportImpressionCallBack] (product id to product); with
 * [reportMetricsImpressionOnLoad] the cards shown first are reported as well. Cards of a
 * marketplace carousel ([isFromMarketPlace]) are marked as marketplace products.
 */
@Composable
fun CarouselComponent(
    productList: List<*>,
    productCardType: ProductCardType,
    model: CarouselUiModel<*>,
    isFeaturedOrSponsored: Boolean = false,
    visibleFeatureItemsChannel: Channel<IntRange>? = null,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    triggerProductsReportImpressionCallBack: ((SortedMap<String, ProductModel>) -> Unit)? = null,
    reportMetricsImpressionOnLoad: Boolean = false,
    isFromMarketPlace: Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    val products = productList.filterIsInstance<ProductModel>().filter { it.id.isNotNullOrEmpty() }
    val listState = rememberLazyListState()
    // The reporting loop below outlives recompositions, so it reads the latest list and callbacks.
    val shownProducts by rememberUpdatedState(products)
    val onSponsoredAdView by rememberUpdatedState(triggerSponsoredAdViewCallback)
    val onProductsImpression by rememberUpdatedState(triggerProductsReportImpressionCallBack)

    // Sends each new range of visible cards to the channel.
    LaunchedEffect(listState, visibleFeatureItemsChannel) {
        snapshotFlow {
            val visible = listState.layoutInfo.visibleItemsInfo
            if (visible.isEmpty()) IntRange.EMPTY else visible.first().index..visible.last().index
        }.distinctUntilChanged().collect { range ->
            if (!range.isEmpty()) visibleFeatureItemsChannel?.trySend(range)
        }
    }

    // Reports the cards of each range read back from the channel.
    LaunchedEffect(visibleFeatureItemsChannel, isFeaturedOrSponsored, reportMetricsImpressionOnLoad) {
        val channel = visibleFeatureItemsChannel ?: return@LaunchedEffect
        var isFirstRange = true
        for (range in channel) {
            if (isFeaturedOrSponsored || (reportMetricsImpressionOnLoad && isFirstRange)) {
                val shown = range.mapNotNull { shownProducts.getOrNull(it) }
                if (isFeaturedOrSponsored) {
                    shown.filter { it.showSponsored }.forEach { onSponsoredAdView?.invoke(it) }
                }
                if (shown.isNotEmpty()) {
                    onProductsImpression?.invoke(
                        shown.associateBy { it.id.orEmpty() }.toSortedMap()
                    )
                }
            }
            isFirstRange = false
        }
    }

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        if (model.carouselTitleStr.isNotEmpty()) {
            PDSSectionHeader(
                title = buildAnnotatedString { append(model.carouselTitleStr) },
                subCopy = model.carouselSubTitleStr.takeIf { it.isNotEmpty() }
                    ?.let { buildAnnotatedString { append(it) } },
                actions = if (model.showViewAllOption && model.carouselViewAllStr.isNotEmpty()) {
                    {
                        PDSLink(
                            text = model.carouselViewAllStr,
                            onClick = {
                                onClick(
                                    OnClickRequestModel(
                                        clickType = ClickType.VIEW_ALL_PRODUCTS,
                                        productModel = model
                                    )
                                )
                            }
                        )
                    }
                } else {
                    null
                }
            )
        }
        LazyRow(
            state = listState,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = PDSGlobal.space400),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        ) {
            itemsIndexed(products) { index, product ->
                key(product.id.toString()) {
                    if (isFromMarketPlace) product.isForMarketPlace = true
                    ProductCardItemWrapper.updateProductCardType(productCardType, false)
                    val productCardUiModel = with(ProductCardUiModelDataMapper) {
                        product.getProductCardUiModel(
                            position = index,
                            productCardType = productCardType,
                        )
                    }
                    ProductCardItem(
                        modifier = Modifier,
                        productCardUiModel = productCardUiModel,
                        onClick = { clickType, cartItemUpdateModel ->
                            onClick(
                                product.getUpdatedOnClickRequestModel(
                                    clickType,
                                    cartItemUpdateModel,
                                    true,
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}
