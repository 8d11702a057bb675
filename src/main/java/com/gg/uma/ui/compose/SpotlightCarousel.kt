/*
 * Renders a sponsored spotlight section: a shimmer container that, once a banner and a non-empty
 * product list are present, shows a header, a horizontal grid of product cards and a footer. A
 * feature flag chooses the heights, padding, spacing, background and footer. Every interaction
 * (header tap, card tap, quantity change, weight pick) becomes an OnClickRequestModel, tagged with
 * a ClickType, and goes to the one onClick callback. The grid's scroll state is passed to isLast
 * with the listener whenever the number of visible items changes. SpotlightCardItem maps one
 * ProductModel onto SpotlightProductCard, working out the price texts and seeding the quantity and
 * weight.
 */
package com.gg.uma.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.ui.compose.SpotlightHeader
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getApproxLabel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getPricePerUnitOrEach
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.getProductPriceContentDescription
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isProductPriceSameWithPricePerUnit
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isToShowPricePerWeight
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isWeightedProduct
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.isLast
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.pdscustom.SpotlightProductCard
import com.dornerel.coreui.pantry.components.tag.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.PDSTag
import com.dornerel.coreui.pantry.components.tag.PDSTagSize
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.pharmacy.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Draws the spotlight section for model, or an empty container when model is null, in which case
 * showShimmer falls back to false. The listener is used only for the visible-item check through
 * isLast, and every user action reaches the caller through onClick.
 */
@Composable
fun SpotlightCarousel(
    model: SpotlightUiModel?,
    listener: ProductListResultsListener? = null,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = PDSGlobal.space100)
    ) {
        // The flag is read on each composition, and this one value drives every layout branch
        // below, so the container, header, grid, cards and footer always follow the same mode.
        val enableSpotlightBannerRedesign = ProductCardFeatureFlag.enableSpotlightBannerRedesign

        PDSShimmerContainer(
            modifier = Modifier
                .padding(top = PDSGlobal.space100)
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(
                    max = if (enableSpotlightBannerRedesign) {
                        PDSGlobal.sizeHeight1900
                    } else {
                        PDSGlobal.sizeHeight2200
                    }
                )
                .padding(if (enableSpotlightBannerRedesign) PDSGlobal.space0 else PDSGlobal.space400),
            showShimmer = model?.showShimmer ?: false
        ) {
            // All three conditions must hold before anything is drawn. A model whose productList
            // is an empty list, or whose banner is null, leaves the container showing only its
            // shimmer state.
            if (model != null && model.banner != null && !model.productList.isNullOrEmpty()) {
                // Remembered so the scroll position survives recomposition. The same state object
                // goes to the grid and to isLast, so the check reads the position the user
                // actually sees.
                val state = rememberLazyGridState()

                // Despite the name, this holds the count of visible grid items. derivedStateOf
                // makes readers react only when that count changes, not on every scroll offset
                // change.
                val scrollInProgress by remember {
                    derivedStateOf {
                        state.layoutInfo.visibleItemsInfo.size
                    }
                }

                // Relaunches each time the visible count changes, and also runs once on first
                // composition, calling isLast with the current list, listener and grid state.
                LaunchedEffect(scrollInProgress) {
                    isLast(model.productList, listener, state)
                }

                // Apply background only when redesign mode is off
                val contentModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .let { base ->
                        if (!enableSpotlightBannerRedesign) {
                            // Only in the non-redesign mode does the section get a sunken, rounded
                            // background. In the redesign the base modifier is used unchanged.
                            base.background(
                                color = PDSTheme.colorBackgroundSunken,
                                RoundedCornerShape(PDSGlobal.borderRadius200)
                            )
                        } else {
                            base
                        }
                    }
                Column(
                    modifier = contentModifier
                ) {
                    // The header's callback hands back a banner, and the request carries a copy of
                    // the whole model with that banner in place. The receiver therefore gets a
                    // SpotlightUiModel, not a ProductModel, under SPOTLIGHT_HEADER_CLICK.
                    SpotlightHeader(
                        modifier = Modifier
                            .then(
                                if (enableSpotlightBannerRedesign) {
                                    Modifier.padding(
                                        start = PDSGlobal.space400,
                                        top = PDSGlobal.space50,
                                        bottom = PDSGlobal.space50
                                    )
                                } else {
                                    Modifier.padding(PDSGlobal.space300)
                                }
                            ),
                        data = model.banner
                    ) {
                        onClick.invoke(
                            OnClickRequestModel(
                                clickType = ClickType.SPOTLIGHT_HEADER_CLICK,
                                productModel = model.copy(banner = it)
                            )
                        )
                    }
                    // In a horizontal grid the fixed count sets rows, and items fill each column
                    // top to bottom before moving right. With noOfColumn at 2 and four products,
                    // the grid shows two columns of two cards.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(ProductCardItemWrapper.noOfColumn),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(PDSGlobal.sizeHeight1600)
                            .padding(start = if (enableSpotlightBannerRedesign) PDSGlobal.space400 else PDSGlobal.space300),
                        state = state,
                        horizontalArrangement = if (enableSpotlightBannerRedesign) {
                            Arrangement.spacedBy(PDSGlobal.space0)
                        } else {
                            Arrangement.spacedBy(PDSGlobal.space200)
                        },
                    ) {
                        // The item index becomes position in every request. A quantity update
                        // arrives as Any: an Int fills quantity and leaves weight at 0.0, a Double
                        // fills weight and leaves quantity at 0, and any other type sends both as
                        // zero. The stepper type follows isWeightedProduct. A weight pick always
                        // sends WEIGHTED with the chosen weight.
                        itemsIndexed(model.productList ?: emptyList()) { index, productModel ->
                            SpotlightCardItem(
                                modifier = Modifier
                                    .width(PDSGlobal.sizeWidth2200)
                                    .height(
                                        if (enableSpotlightBannerRedesign) {
                                            PDSGlobal.sizeHeight1500
                                        } else {
                                            PDSGlobal.sizeHeight1600
                                        }
                                    ),
                                productModel = productModel,
                                onClick = {
                                    onClick.invoke(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.ITEM_CLICK,
                                            productModel = productModel,
                                        )
                                    )
                                },
                                onQuantityUpdate = { qty ->
                                    onClick.invoke(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.ADD_TO_CART,
                                            productModel = productModel,
                                            pdsStepperType = if (isWeightedProduct(productModel)) PDSStepperType.WEIGHTED else PDSStepperType.REGULAR,
                                            quantity = qty as? Int ?: 0,
                                            weight = qty as? Double ?: 0.0
                                        )
                                    )
                                },
                                onWeightClick = { weight ->
                                    onClick.invoke(
                                        OnClickRequestModel(
                                            position = index,
                                            clickType = ClickType.SELECT_WEIGHT,
                                            productModel = productModel,
                                            pdsStepperType = PDSStepperType.WEIGHTED,
                                            weight = weight
                                        )
                                    )
                                }
                            )
                        }
                    }
                    // The footer depends on the mode: the redesign ends with a thin divider,
                    // otherwise a small "sponsored" tag is drawn instead.
                    if (enableSpotlightBannerRedesign) {
                        Divider(
                            modifier = Modifier
                                .padding(bottom = PDSGlobal.space50)
                                .height(PDSGlobal.borderWidth100),
                            color = PDSTheme.colorOutlineNeutralLow,
                            thickness = PDSGlobal.borderWidth80
                        )
                    } else {
                        // Aligned to the column's end edge. Its two top paddings add up to space0
                        // plus space100, and the background rounds only the top-start and
                        // bottom-end corners.
                        PDSTag(
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.End)
                                .padding(top = PDSGlobal.space0)
                                .padding(top = PDSGlobal.space100)
                                .background(
                                    color = PDSTheme.colorBackgroundNeutralLow,
                                    RoundedCornerShape(
                                        topStart = PDSGlobal.borderRadius100,
                                        bottomEnd = PDSGlobal.borderRadius100
                                    )
                                ),
                            label = stringResource(R.string.sponsored),
                            labelColor = TextToken.Color.NeutralHigh,
                            pdsTagColor = PDSTagColor.NEUTRAL,
                            size = PDSTagSize.SMALL
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one spotlight product card from productModel. It turns the model's price, weight and
 * quantity fields into the texts and values the card expects, and passes the three callbacks
 * through unchanged.
 */
@Composable
fun SpotlightCardItem(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    onClick: () -> Unit,
    onQuantityUpdate: (Any) -> Unit = { },
    onWeightClick: ((Double) -> Unit)? = null
) {
    // Keyed on qtyState, so the state is rebuilt whenever the model's quantity changes. Nothing
    // here writes to it, so the card's shown quantity only mirrors the model.
    val quantity = remember(productModel.qtyState) { mutableIntStateOf(productModel.qtyState) }
    // Follows the same pattern for the selected weight, converted to Double because the card takes
    // a Double weight.
    val weight = remember(productModel.selectedWeightState) { mutableDoubleStateOf(productModel.selectedWeightState.toDouble()) }
    // The weight text is filled only when a price per weight is shown and it differs from the
    // per-unit price. Otherwise it is empty, and it is used only for the price content
    // description.
    val remainingWeightString =
        if (productModel.isToShowPricePerWeight() && !productModel.isProductPriceSameWithPricePerUnit()
        ) {
            ProductCardUtils.formatWeight(productModel.weightString)
        } else {
            ""
        }
    // The struck-through price is derived from the per-unit-or-each price and the original price,
    // and the result is passed straight to the card as originalPrice.
    val strikePrice = ProductCardUtils.strikePrice(
        productModel.getPricePerUnitOrEach(),
        productModel.originalPrice
    )

    // An exception from building or showing the card is logged under this tag with its message
    // (empty when null) and is then rethrown.
    runCatching {
        // Null model fields become empty strings or 0.0 here, and a null from formatPromoPrice
        // becomes an empty price. Login status is read from LoginPreferences on every composition
        // of the card.
        SpotlightProductCard(
            modifier = modifier,
            imageUrl = productModel.imageUrl,
            approxLabelText = productModel.getApproxLabel(),
            originalPrice = strikePrice,
            price = ProductCardUtils.formatPromoPrice( productModel.priceUnit?.trim(), productModel.getPricePerUnitOrEach()) ?: "",
            productPriceContentDescription = productModel.getProductPriceContentDescription(
                remainingWeightString, true
            ),
            description = productModel.description ?: "",
            maxQuantity = productModel.maxQtyState,
            maxWeight = productModel.maxWeightState,
            quantity = quantity.intValue,
            weight = weight.doubleValue,
            weightIncrement = productModel.weightIncrement ?: 0.0,
            priceUnit = productModel.priceUnit ?: "",
            isToShowWeight = isWeightedProduct(productModel),
            enableSpotlightBannerRedesign = ProductCardFeatureFlag.enableSpotlightBannerRedesign,
            isLoggedIn = LoginPreferences(ProductCardItemWrapper.appContext).isLoggedIn,
            onClick = onClick,
            onQuantityUpdate = onQuantityUpdate,
            onWeightClick = onWeightClick
        )
    }.onFailure { exception ->
        LogAdapter.debug("SpotlightCarousel", exception.message.orEmpty(), true)
        throw exception
    }
}

/**
 * Shows the carousel with a sample banner and four default ProductModel entries, which is enough
 * to pass the non-empty list check and draw the grid.
 */
@Preview
@Composable
fun PreviewPDSSpotlightCarousel() {
    SpotlightCarousel(
        model = SpotlightUiModel(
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
            productList = listOf(
                ProductModel(),
                ProductModel(),
                ProductModel(),
                ProductModel(),
            )
        ),
        onClick = {}
    )
}
