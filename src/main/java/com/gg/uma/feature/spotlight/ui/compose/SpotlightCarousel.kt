/*
 * Shows a horizontal carousel of spotlight product cards and reports which cards users see and
 * tap. SpotlightCarousel draws an optional header, a one-row horizontal grid of SpotlightCardItem
 * cards and a divider, all inside a shimmer placeholder. Every tap, stepper change and weight pick
 * goes to the single onClick callback as an OnClickRequestModel tagged with a ClickType. A
 * coroutine re-runs checkAndLogVisibleItems after the first frame and on each scroll change. It
 * records each item index that is at least half on screen once and passes the visible range to the
 * listener. For sponsored carousels this tracking only runs while at least half of the carousel's
 * height is inside the window area above the bottom bar.
 */
package com.gg.uma.feature.spotlight.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.pdscustom.SpotlightProductCard
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.max
import kotlin.math.min

/**
 * Content is drawn only when the model is non-null and hasValidData() is true. Otherwise only the
 * shimmer container is composed, showing shimmer when model.showShimmer is true.
 */
@Composable
fun SpotlightCarousel(
    model: SpotlightUiModel?,
    listener: ProductListResultsListener? = null,
    onProductImpression: ((ProductModel) -> Unit)? = null,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    // Set of item indices already reported to onProductImpression. It is remembered without keys,
    // so it survives model changes for as long as this call stays in composition. Entries are list
    // positions, not product identities.
    val trackedImpressions: MutableState<Set<Int>> = remember { mutableStateOf(emptySet()) }

    // Keyed on the model type and listener, so a later change of either updates the sponsored-ad
    // gating.
    val isSponsoredAd = remember(model?.componentType, listener) {
        // Sponsored when the model is the horizontal video banner type or the listener is an
        // AemLandingPageFragment. Only sponsored carousels wait for vertical visibility before
        // tracking impressions.
        model?.componentType == SpotlightUiModel.ComponentType.SPOTLIGHT_HORIZONTAL_VIDEO_BANNER
                || listener is AemLandingPageFragment
    }

    Column(
        modifier = Modifier.padding(top = PDSGlobal.space100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PDSShimmerContainer(
            modifier = Modifier
                .padding(top = PDSGlobal.space100)
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(max = PDSGlobal.sizeHeight1900),
            showShimmer = model?.showShimmer ?: false,
        ) {
            if (model != null && model.hasValidData()) {
                val gridState = rememberLazyGridState()
                // Wrapping the model, listener and callback in updated state lets the running
                // effect read the newest values without being restarted by each recomposition.
                val currentModel = rememberUpdatedState(model)
                val currentListener = rememberUpdatedState(listener)
                val currentOnProductImpression = rememberUpdatedState(onProductImpression)
                // Written by the grid's onGloballyPositioned callback, and only for sponsored
                // carousels. For other carousels it stays false.
                var isCarouselFullyVisible = remember { mutableStateOf(false) }

                // Restarts whenever the visibility flag flips. For a sponsored carousel that drops
                // below half visible, the restart returns at once and cancels the old scroll
                // collector, so impressions pause until the flag becomes true again.
                LaunchedEffect(gridState, isCarouselFullyVisible.value) {
                    if (isSponsoredAd && !isCarouselFullyVisible.value) return@LaunchedEffect
                    // Waits one frame so the grid has laid out and layoutInfo lists the visible
                    // items before the first check.
                    awaitFrame()
                    checkAndLogVisibleItems(
                        gridState = gridState,
                        trackedImpressions = trackedImpressions,
                        uiModel = currentModel.value,
                        onProductImpression = currentOnProductImpression.value,
                        productListResultsListener = currentListener.value
                    )
                    // Emits when the first visible index or its scroll offset changes.
                    // distinctUntilChanged drops repeated pairs, so an unchanged position does not
                    // trigger another check.
                    snapshotFlow { Pair(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset) }
                        .distinctUntilChanged()
                        .collectLatest { (index, offset) ->
                            checkAndLogVisibleItems(
                                gridState = gridState,
                                trackedImpressions = trackedImpressions,
                                uiModel = currentModel.value,
                                onProductImpression = currentOnProductImpression.value,
                                productListResultsListener = currentListener.value
                            )
                        }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header is shown only for the plain carousel type. A header tap sends a
                    // copy of the model holding the banner that the header passed back.
                    if (model.componentType == SpotlightUiModel.ComponentType.SPOTLIGHT_CAROUSEL) {
                        SpotlightHeader(
                            modifier = Modifier.padding(
                                start = PDSGlobal.space400,
                                top = PDSGlobal.space50,
                                bottom = PDSGlobal.space50
                            ), model.banner
                        ) { banner ->
                            onClick.invoke(
                                OnClickRequestModel<Any>(
                                    null,
                                    ClickType.SPOTLIGHT_HEADER_CLICK,
                                    model.copy(banner = banner)
                                )
                            )
                        }
                    }

                    // Fixed(1) makes a single row that scrolls sideways. The grid shares gridState
                    // with the tracking effect above.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(1),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(PDSGlobal.sizeHeight1600)
                            .padding(start = PDSGlobal.space400)
                            .then(
                                if (isSponsoredAd) {
                                    val context = LocalContext.current
                                    // Element 1 of the returned array is used as the device height
                                    // when computing how much of the window is visible.
                                    val deviceHeight = Utils.getScreenSpec(context)[1]
                                    val density = LocalDensity.current
                                    // Converts the bottom bar height from dp to pixels so it can
                                    // be subtracted from the device height, which is in pixels.
                                    val bottomBarHeightPx =
                                        with(density) { PDSGlobal.sizeHeight900.toPx() }
                                    // Example: bounds 1500..1900 (height 400), device height 2000
                                    // and bar 150 give a visible bottom of 1850. The visible part
                                    // is 1850 - 1500 = 350, which is 0.875 of the height, so the
                                    // flag is true. With bounds 1800..2200 the visible part is 50,
                                    // which is 0.125 of the height, so the flag is false.
                                    Modifier.onGloballyPositioned { coordinates ->
                                        val bounds = coordinates.boundsInWindow()
                                        val visibleBottom: Float =
                                            deviceHeight - bottomBarHeightPx
                                        val visibleTop = maxOf(bounds.top, 0f)
                                        val visibleBottomClamped = minOf(bounds.bottom, visibleBottom)
                                        // This value is negative when the grid lies wholly above
                                        // or below the visible band. The visibleHeight > 0 check
                                        // then keeps the flag false.
                                        val visibleHeight = visibleBottomClamped - visibleTop
                                        // Guards the division against a zero-height layout, which
                                        // yields 0 and a false flag.
                                        val percent = if (bounds.height > 0)
                                            (visibleHeight / bounds.height) else 0f
                                        isCarouselFullyVisible.value =
                                            bounds.height > 0 && visibleHeight > 0 && percent >= 0.5f
                                    }
                                } else Modifier
                            ),
                        state = gridState
                    ) {
                        // A null product list renders an empty grid rather than failing.
                        val productList = model.productList ?: emptyList()
                        // The zero-based index goes into every click request. The card receives
                        // the one-based position and the list size.
                        itemsIndexed(productList) { index, product ->
                            SpotlightCardItem(
                                modifier = Modifier
                                    .width(PDSGlobal.sizeWidth2200)
                                    .height(PDSGlobal.sizeHeight1500),
                                productModel = product,
                                onClick = {
                                    onClick.invoke(
                                        OnClickRequestModel<Any>(
                                            index,
                                            ClickType.ITEM_CLICK,
                                            product
                                        )
                                    )
                                },
                                onQuantityUpdate = { qty ->
                                    onClick.invoke(
                                        OnClickRequestModel<Any>(
                                            index,
                                            ClickType.ADD_TO_CART,
                                            product,
                                            pdsStepperType = if (product.isWeightedProduct())
                                                PDSStepperType.WEIGHTED else PDSStepperType.REGULAR,
                                            quantity = qty as? Int ?: 0,
                                            weight = qty as? Double ?: 0.0,
                                        )
                                    )
                                },
                                onWeightClick = { weight ->
                                    onClick.invoke(
                                        OnClickRequestModel<Any>(
                                            index,
                                            ClickType.SELECT_WEIGHT,
                                            product,
                                            pdsStepperType = PDSStepperType.WEIGHTED,
                                            weight = weight
                                        )
                                    )
                                },
                                positionInCarousel = index + 1,
                                totalProductCountInParentCarousel = productList.size
                            )
                        }
                    }
                    // Drawn below the grid in every valid state, including when the header is
                    // hidden.
                    Divider(
                        modifier = Modifier
                            .padding(bottom = PDSGlobal.space50)
                            .height(PDSGlobal.borderWidth100),
                        color = PDSTheme.colorOutlineNeutralLow,
                        thickness = PDSGlobal.borderWidth80
                    )
                }
            }
        }
    }
}

/**
 * This function checks if a product is at least 50% visible in the SpotlightCarousel.
 * It then logs its impression and also triggers the callback for sponsored ad impressions.
 */
private fun checkAndLogVisibleItems(
    gridState: LazyGridState,
    trackedImpressions: MutableState<Set<Int>>,
    uiModel: SpotlightUiModel?,
    onProductImpression: ((ProductModel) -> Unit)?,
    productListResultsListener: ProductListResultsListener? = null
) {
    // Get the current layout information from the carousel's state.
    val layoutInfo = gridState.layoutInfo
    // Get the start and end positions of the visible area within the carousel.
    val visibleStart = layoutInfo.viewportStartOffset
    // Viewport offsets are in pixels along the scroll axis. They are compared with each item's x
    // offset below.
    val visibleEnd = layoutInfo.viewportEndOffset

    // Counts every item the grid has laid out in view, including items that are only partly
    // visible.
    val productCountInSponsoredAdsPod = layoutInfo.visibleItemsInfo.size
    // Index of the first laid-out visible item, which may be cut off, or -1 when no items are
    // visible. The same holds for the last index below.
    val firstCompletelyVisible =
        layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
    val lastCompletelyVisible =
        layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

    layoutInfo.visibleItemsInfo.forEach { itemInfo ->
        val itemStart = itemInfo.offset.x
        val itemEnd = itemInfo.offset.x + itemInfo.size.width

        // Skips items that lie wholly outside the viewport.
        if (itemEnd > visibleStart && itemStart < visibleEnd) {
            val overlapStart = max(itemStart, visibleStart)
            val overlapEnd = min(itemEnd, visibleEnd)
            // Example: viewport 0..1000 and an item at x 900 with width 200 overlap from 900 to
            // 1000, so 100 / 200 = 0.5 and the item counts as seen. An item at x -150 with width
            // 200 overlaps from 0 to 50, which is 0.25, so it is not counted.
            val overlapWidth = (overlapEnd - overlapStart).toFloat()
            val visibility = overlapWidth / itemInfo.size.width

            // Each index fires at most once per tracked set. The set is replaced rather than
            // mutated, so the state holds a new value.
            if (visibility >= 0.5f && !trackedImpressions.value.contains(itemInfo.index)) {
                trackedImpressions.value = trackedImpressions.value + itemInfo.index
                // getOrNull skips indices beyond the current list. Such an index is still added to
                // the set.
                uiModel?.productList?.getOrNull(itemInfo.index)?.let { product ->
                    onProductImpression?.invoke(product)
                }
            }
        }
    }

    // Report the visible range for sponsored ad impression tracking.
    productListResultsListener?.onSponsoredAdImpression(
        uiModel?.productList,
        layoutInfo,
        productCountInSponsoredAdsPod,
        firstCompletelyVisible,
        lastCompletelyVisible
    )
}

/**
 * Builds a single spotlight product card from a ProductModel and forwards its taps, stepper
 * changes and weight picks to the given callbacks. onQuantityUpdate receives an Int for quantity
 * or a Double for weight.
 */
@Composable
fun SpotlightCardItem(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onClick: () -> Unit,
    onQuantityUpdate: (Any) -> Unit = {},
    onWeightClick: ((Double) -> Unit)? = null,
    positionInCarousel: Int = 0,
    totalProductCountInParentCarousel: Int = 0
) {
    // Keyed on the model's quantity, so a new value from the model resets the local state. This
    // function never writes to it, so the card always shows the model's value.
    var qty = remember(productModel.qtyState) { mutableIntStateOf(productModel.qtyState) }
    // Same keying for the selected weight, converted to Double for the card.
    var selectedWeight = remember(productModel.selectedWeightState) {
        mutableDoubleStateOf(
            productModel.selectedWeightState.toDouble()
        )
    }
    // The weight text is used only when price per weight is shown and differs from the per-unit
    // price. Otherwise an empty string goes into the price content description.
    val formattedWeight = if (with(ProductCardItemWrapper) { productModel.isToShowPricePerWeight() } &&
        !with(ProductCardItemWrapper) { productModel.isProductPriceSameWithPricePerUnit() }
    ) ProductCardUtils.formatWeight(productModel.weightString) else ""
    // Compares the per-unit or each price with the original price to produce the struck-through
    // price text.
    val strikePrice = ProductCardUtils.strikePrice(
        with(ProductCardItemWrapper) { productModel.getPricePerUnitOrEach() },
        productModel.originalPrice
    )
    // Any failure while building the card is caught and logged, and nothing is drawn for that
    // card.
    runCatching {
        SpotlightProductCard(
            modifier = modifier,
            imageUrl = productModel.imageUrl,
            approxLabelText = with(ProductCardItemWrapper) { productModel.getApproxLabel() },
            originalPrice = strikePrice,
            price = ProductCardUtils.formatPromoPrice(
                productModel.priceUnit?.trim(),
                with(ProductCardItemWrapper) { productModel.getPricePerUnitOrEach() }
            ) ?: "",
            productPriceContentDescription = with(ProductCardItemWrapper) {
                productModel.getProductPriceContentDescription(formattedWeight, true)
            },
            description = productModel.description ?: "",
            maxQuantity = productModel.maxQtyState,
            maxWeight = productModel.maxWeightState,
            quantity = qty.intValue,
            weight = selectedWeight.doubleValue,
            weightIncrement = productModel.weightIncrement ?: 0.0,
            priceUnit = productModel.priceUnit ?: "",
            isToShowWeight = productModel.isWeightedProduct(),
            isLoggedIn = LoginPreferences(ProductCardItemWrapper.appContext).isLoggedIn,
            onClick = onClick,
            onQuantityUpdate = onQuantityUpdate,
            onWeightClick = onWeightClick,
            positionInCarousel = positionInCarousel,
            totalProductCountInParentCarousel = totalProductCountInParentCarousel
        )
    }.onFailure {
        // Logs under the carousel tag, using an empty message when the throwable has none.
        LogAdapter.debug("SpotlightCarousel", it.message ?: "", true)
    }
}

/**
 * The very wide preview lets several fixed-width cards appear side by side. It uses four default
 * ProductModels and a click handler that does nothing.
 */
@Preview(
    name = "PDS Spotlight Carousel Preview",
    showBackground = true,
    widthDp = 3000
)
@Composable
fun PreviewPDSSpotlightCarousel() {
    SpotlightCarousel(
        SpotlightUiModel(
            banner = SpotlightBanner(
                logoImage = "https://tpc.googlesyndication.com/simgad/12444785190208312073?",
                headlineCopy = "Signature Select",
                mobileDesc = "Easy dinners with us.",
                ctaText = "Shop Now",
                ctaAltText = "Shop Signature Select Now",
                targetComponent = "search",
                searchTerm = "Signature Select Dinners"
            ),
            placementBeacons = PlacementBeacons(),
            productList = listOf(ProductModel(), ProductModel(), ProductModel(), ProductModel())
        ),
        onClick = { clickRequestModel ->
        }
    )
}
