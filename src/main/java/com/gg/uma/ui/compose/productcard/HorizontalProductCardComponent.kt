package com.gg.uma.ui.compose.productcard

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getUpdatedOnClickRequestModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.spotlight.ui.compose.SpotlightCarousel
import com.gg.uma.ui.compose.search.MarketPlaceMerchBanner
import com.gg.uma.ui.compose.search.MediumMerchBanner
import com.gg.uma.ui.compose.search.ProductCount
import com.gg.uma.ui.compose.search.YourUsuals
import com.gg.uma.ui.compose.search.searchcrossell.SearchCrossSellCarousel
import com.gg.uma.ui.compose.search.spotlightvideo.SpotlightVideoBanner
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import unnamed.GAMUltraSkinnyBanner
import java.util.SortedMap

/**
 * These are item type codes compared against getItemType(). The other branches use literal codes.
 */
const val TYPE_WINE_PLACE_PRODUCT_VIEW = 11
const val TYPE_GOOGLE_AD_ULTRA_SKINNY = 13
const val TYPE_PRODUCT_COUNT = 19
const val TYPE_YOUR_USUALS = 20

/**
 * Grid component for listing products and displaying different banners, chosen by each item's type
 * @param productListResults The models displayed by the component
 * @param lazyGridState  Scroll state for grid
 * @param config configuration product card results
 * @param isInEditMode This flag indicates whether in edit mode or not. The wine carousel is not shown in edit mode
 * @param isScrollable whether the user can scroll the grid
 * @param triggerSponsoredAdViewCallback Callback to report impression of a sponsored product
 * @param triggerProductsReportImpressionCallBack Callback to report impressions for a collection of products
 * @param listener receives item removal and tracking events
 * @param onClick invoked when any part of the component is clicked
 */
@Composable
fun <T : Any> HorizontalProductCardComponent(
    productListResults: List<T>,
    lazyGridState: LazyGridState,
    config: LoadProductListResultsConfig<T>? = null,
    isInEditMode: Boolean = false,
    isScrollable: Boolean = true,
    triggerSponsoredAdViewCallback: ((ProductModel) -> Unit)? = null,
    triggerProductsReportImpressionCallBack: ((SortedMap<String, ProductModel>) -> Unit)? = null,
    listener: ProductListResultsListener? = null,
    onClick: (OnClickRequestModel<*>) -> Unit = {},
) {
    // The flag is reset after scrolling, so the effect does not scroll again on the next
    // recomposition. A later request must set it back to true.
    if (config?.scrollToStart == true) {
        LaunchedEffect(config?.scrollToStart) {
            lazyGridState.scrollToItem(0)
            config?.scrollToStart = false
        }
    }
    // One cell of the grid: a carousel, a banner or a product card.
    val cell: @Composable (Int) -> Unit = { index ->
            val carousel = productListResults.getOrNull(index) as? CarouselUiModel<*>
            if (carousel != null) {
                // A list of carousels (the product details page's related and featured items): each
                // carousel is a row of cards under its title.
                CarouselComponent(
                    productList = carousel.productList,
                    productCardType = config?.productCardType ?: ProductCardType.CPC,
                    model = carousel,
                    triggerSponsoredAdViewCallback = triggerSponsoredAdViewCallback,
                    triggerProductsReportImpressionCallBack = triggerProductsReportImpressionCallBack,
                    onClick = {
                        // The card's product list is read from the carousel at this position.
                        ProductCardItemWrapper.selectedCarouselPosition = index
                        onClick(it)
                    },
                )
            } else if (index in productListResults.indices) {
                val item = productListResults[index]
                // Every other item must be a ProductModel; the cast throws for any other type before the
                // item type is read.
                val model = item as ProductModel
                when (model.itemType) {
                    9 -> {
                        // Market place Banner(advertisement)
                        MarketPlaceMerchBanner(productModel = model, onClick = onClick)
                    }

                    TYPE_WINE_PLACE_PRODUCT_VIEW -> {
                        // The wine carousel is hidden in edit mode. It is also hidden when the
                        // item is null.
                        if (!item.isNull() && !isInEditMode) {
                            // Shown when the product card is not null and not in Edit Mode
                            WineCarousal(onClick = onClick)
                        }
                    }

                    // Google ultra skinny
                    TYPE_GOOGLE_AD_ULTRA_SKINNY -> {
                        GAMUltraSkinnyBanner(
                            AEMZoneGlobalSearchUiModel.data.aemZoneUiModel,
                            onClick,
                        )
                    }

                    // Spotlight Video Ad
                    25 -> {
                        if (item is ProductModel) {
                            SpotlightVideoBanner(
                                productModel = model,
                                index = index,
                                onVideoError = { isRemovalClick ->
                                    if (isRemovalClick) {
                                        listener?.let {
                                            // This is this slot's position in the list.
                                            val removalPosition = index
                                            listener.onProductItemRemoved(removalPosition)
                                        }
                                    }
                                },
                                onViewVisible = { listener?.trackActionOnSpotlightVideoAd(model) },
                                onClick = { itemClickReqModel ->
                                    productListResults.filterIsInstance<ProductModel>()
                                        .filter { it.id.isNotNullOrEmpty() }.indexOf(model).apply {
                                            onClick(itemClickReqModel.copy(position = this))
                                        }
                                },
                            )
                        }
                    }

                    // Medium banner
                    26 -> {
                        if (!item.isNull()) {
                            model.aemZoneUiModel?.let {
                                MediumMerchBanner(
                                    aemZoneUiModel = it,
                                    hasBottomPadding = index != productListResults.size - 1,
                                    onClick = onClick,
                                )
                                // Reported once for each banner model shown in this slot.
                                LaunchedEffect(it) {
                                    listener?.trackActionOnMerchBannerImpression()
                                }
                            }
                        }
                    }

                    17 -> {
                        // Search cross-sell carousel
                        if (!item.isNull()) {
                            // The carousel is shown only when the zone has at least one product.
                            model.aemZoneUiModel?.let { aemZoneUiModel ->
                                aemZoneUiModel.productList.takeIf { it.isNotEmpty() }?.let { list ->
                                    val carouselUiModel = CarouselUiModel(
                                        list.toMutableStateList(),
                                        carouselTitleStr = stringResource(id = com.dornerel.mcommerce.android.R.string.search_cross_sell_carousel_title),
                                        carouselViewAllStr = if (list.size > 2) stringResource(id = com.dornerel.andztp.R.string.view_all) else "",
                                        shouldShowDollarOffer = true,
                                    )

                                    SearchCrossSellCarousel(
                                        model = carouselUiModel,
                                        showShimmer = aemZoneUiModel.showShimmer,
                                        reportMetricsImpressionOnLoad = true,
                                        triggerSponsoredAdViewCallback = triggerSponsoredAdViewCallback,
                                        triggerProductsReportImpressionCallBack = triggerProductsReportImpressionCallBack,
                                        isFromMarketPlace = true,
                                        onClick = onClick,
                                    )
                                }
                            }
                        }
                    }

                    //Spotlight Carousal
                    18 -> {
                        model.spotlightUiModel?.let {
                            // Items with no spotlight model render nothing.
                            SpotlightCarousel(model = it, listener = listener, onClick = onClick)
                        }
                    }

                    TYPE_PRODUCT_COUNT -> {
                        ProductCount(model)
                    }

                    TYPE_YOUR_USUALS -> {
                        YourUsuals()
                    }

                    else -> {
                        // Product cards need a non-empty id. Items without one take a grid slot
                        // but draw nothing.
                        if (!item.isNull() && model.id.isNotNullOrEmpty()) {
                            // The key is the product id, so state inside the card follows the
                            // product when items move.
                            key(model.id.toString()) {
                                // Without a config, cards default to HPC and are treated as not
                                // loaded from a search.
                                val productCardType = config?.productCardType ?: ProductCardType.HPC
                                val isClosetProductLoadedOrSearch = config?.isProductListSearch == true
                                // This runs on every composition of each product card, before its
                                // UI model is built.
                                ProductCardItemWrapper.updateProductCardType(productCardType, isClosetProductLoadedOrSearch)
                                val productCardUiModel = with(ProductCardUiModelDataMapper) {
                                    model.getProductCardUiModel(
                                        position = index,
                                        productCardType = productCardType,
                                        isProductListSearch = isClosetProductLoadedOrSearch,
                                        screenName = config?.screenName,
                                    )
                                }
                                ProductCardItem(
                                    modifier = Modifier,
                                    productCardUiModel = productCardUiModel,
                                    onClick = { clickType, cartItemUpdateModel ->
                                        val clickReqModel = item.getUpdatedOnClickRequestModel(
                                            clickType,
                                            cartItemUpdateModel,
                                            false,
                                        )
                                        onClick(clickReqModel)
                                    },
                                )
                            }
                        }
                    }
                }
            }
    }
    // A non-scrollable grid lies whole in its screen's scrolling column (the grid landing page's), which gives it no
    // height bound, and a lazy grid can't be measured without one: there its rows are laid out one under another.
    BoxWithConstraints {
        if (config?.productCardType == ProductCardType.NON_SCROLLABLE_GRID && !constraints.hasBoundedHeight) {
            Column {
                productListResults.indices.chunked(ProductCardItemWrapper.noOfColumn).forEach { row ->
                    Row {
                        row.forEach { index -> Box(Modifier.weight(1f)) { cell(index) } }
                        repeat(ProductCardItemWrapper.noOfColumn - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        } else {
            // The column count comes from the wrapper on each composition. It is not taken from config.
            LazyVerticalGrid(
                columns = GridCells.Fixed(ProductCardItemWrapper.noOfColumn),
                modifier = Modifier
                    .fillMaxSize()
                    .layoutId("lazy_vertical_grid_constraint"),
                state = lazyGridState,
                userScrollEnabled = isScrollable,
            ) {
                items(productListResults.size) { index -> cell(index) }
            }
        }
    }
}

@Composable
fun HorizontalProductCardComponentPreview() {
    // The preview list starts empty, so the grid shows no items.
    val testList = remember {
        mutableStateListOf<ProductModel>()
    }

    val lazyGridState = rememberLazyGridState()

    HorizontalProductCardComponent(
        productListResults = testList,
        lazyGridState = lazyGridState,
        config =
        LoadProductListResultsConfig(
            productListResults = testList,
            productCardType = ProductCardType.HPC,
        ),
    )
}
