/*
 * Renders the product details page from the view model's page state: a shimmer skeleton while
 * loading, a padded column on error, and a lazy list of sections on success. ProductDetailsScreen
 * collects the state, reports the marketplace and wine flags through the status-bar callback, and
 * in the Success state writes the toolbar title and subtitle into state holders the caller owns.
 * The success list picks a composable for each item by its view type: a header, a nutrition panel
 * or one of two product card carousels. The carousels take the product listener from the hosting
 * MainActivity.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.gg.uma.feature.nutrition.NutritionUiModel
import com.gg.uma.ui.compose.pdp.PDPNutritionPanelComponent
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.PdpUiState
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

import compose.PDSGlobal

/**
 * The caller owns title and subTitle. This function writes them only in the Success branch, so
 * while loading or on error they keep whatever value the caller last held.
 */
@Composable
fun ProductDetailsScreen(modifier: Modifier, paddingValues: PaddingValues,
                         mkpSellerId: String,
                         sellerId: String?,
                         productDetailsViewModel: ProductDetailsViewModel,
                         mainActivityViewModel: MainActivityViewModel,
                         productModel: ProductModel,
                         title: MutableState<String>,
                         subTitle: MutableState<Pair<String, Int>>,
                         statusBarColor: @Composable (Boolean, Boolean) -> Unit) {

    // collectAsState subscribes to the view model's page state, so each new state value recomposes
    // this function and the branch below is chosen again.
    val pageStateType = productDetailsViewModel.pageState.collectAsState()
    // Computed on every composition, whatever the page state, from the passed-in productModel's
    // aisle location (null becomes an empty string) and the user's delivery preferences. The
    // result's first value becomes the title, and its second and third values become the subtitle
    // pair.
    val deliveryPair = PdpDataHelper.configureToolbarBasedOnDeliveryType(
        productModel.aisleLocation?:"",
        mainActivityViewModel.deliveryTypePreferences,
        mainActivityViewModel.userPreferences,
    )
    // Called on every composition before the state branch, so the callback gets both flags in the
    // Loading and Error states too, not just in Success.
    statusBarColor(
        productDetailsViewModel.isFromMarketplace,
        productDetailsViewModel.wineWalledGardenProgram
    )

    // This call runs in an effect keyed on the product model, so it runs once for each model the
    // page shows (the loaded one replaces the empty start model) rather than on every recomposition.
    LaunchedEffect(productDetailsViewModel.productModel.value) {
        // This reads the view model's product model, not the productModel parameter that feeds the
        // toolbar values above.
        mainActivityViewModel.updateMyListSyncData(
            productDetailsViewModel.productModel.value,
            false, null, true
        )
    }
    // The state is read once into pageState, so the smart casts below expose message and data. Any
    // other PdpUiState subtype falls to else and draws nothing.
    when (val pageState = pageStateType.value) {
        is PdpUiState.Loading -> {
            // PDP - PDP Loading Screen
            ProductDetailsLoadingPage(modifier = modifier, paddingValues)
        }
        is PdpUiState.Error -> {
            // PDP - PDP Error Screen
            ProductDetailsErrorPage(modifier = modifier, paddingValues = paddingValues, message = pageState.message)
        }
        is PdpUiState.Success -> {
            // PDP - PDP Success Screen
            val titleText = if (productDetailsViewModel.wineWalledGardenProgram)
                // The wine program check comes first. With both flags true the title is the
                // wine-and-cellar string, marketplace alone gives an empty title, and neither flag
                // gives deliveryPair's first value.
                stringResource(id = R.string.wine_and_cellar)
            else
                if (productDetailsViewModel.isFromMarketplace) "" else deliveryPair.first
            // This is written during composition. The text is derived the same way each time, so
            // repeated recompositions store the same value.
            title.value= titleText

            // The subtitle is blanked to an empty string with -1 in both the wine and the
            // marketplace case. Only the plain delivery case passes deliveryPair's second and
            // third values through.
            val subTitleText = if (productDetailsViewModel.wineWalledGardenProgram)
                Pair("" , -1)
            else
                if (productDetailsViewModel.isFromMarketplace)
                    Pair("", -1)
                else Pair(deliveryPair.second, deliveryPair.third)
            subTitle.value = subTitleText

            // The sections appear in the order of the state's data list. This function does not
            // sort or filter that list.
            ProductDetailsSuccessPage(modifier, paddingValues, productDetailsViewModel = productDetailsViewModel, mainActivityViewModel = mainActivityViewModel, data = pageState.data)
        }
        else -> {}
    }
}

/**
 * Draws a fixed skeleton of shimmer blocks: a top row, a wide banner, a strip of four chips, a
 * bar, and four product-row placeholders. It reads no state, so it looks the same on every
 * composition.
 */
@Composable
fun ProductDetailsLoadingPage(modifier: Modifier = Modifier, paddingValues: PaddingValues) {
    Column(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween puts the rounded square at the start of the row and the circle at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeWidth1100)
                .padding(
                    start = PDSGlobal.sizeWidthMinW60,
                    top = PDSGlobal.sizeWidthMinW60,
                    end = PDSGlobal.sizeWidthMinW60
                )
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            PDSShimmerContainer(
                modifier = Modifier
                    .height(PDSGlobal.sizeHeightMaxH600)
                    .width(PDSGlobal.sizeHeightMaxH600),
                cornerRadius = CornerRadius(
                    PDSGlobal.borderRadius50.value
                ),
                isGradient = true
            ) {}

            // The corner size equals the full side, and RoundedCornerShape limits corners to half
            // the side, so this placeholder is clipped to a circle.
            PDSShimmerContainer(
                modifier = Modifier
                    .size(PDSGlobal.sizeHeight500)
                    .clip(RoundedCornerShape(PDSGlobal.sizeHeight500)),
                isGradient = true
            ) {}

        }

        // The bottom padding separates this wide banner from the weighted column below it.
        PDSShimmerContainer(
            modifier = Modifier
                .padding(
                    start = PDSGlobal.sizeWidthMinW60,
                    end = PDSGlobal.sizeWidthMinW60,
                    bottom = PDSGlobal.space200
                )
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeight900),
            cornerRadius = CornerRadius(
                PDSGlobal.borderRadius200.value
            ),
            isGradient = true
        ) {}

        // The weight lets this column take the height left in the outer column once the row and
        // banner above are measured.
        Column(
            modifier = Modifier
                .weight(PDSGlobal.animationEasingAccelerateP1X)
                .height(PDSGlobal.sizeWidth1100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PDSShimmerContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeWidth900),
                isGradient = true
            ) {}

            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

            Row(
                modifier = Modifier.fillMaxWidth().height(PDSGlobal.sizeHeight500),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 0..3 is inclusive, so four chip placeholders are drawn. Each is padded on its
                // start side, so the first chip is also inset from the edge.
                for (i in 0..3) {
                    PDSShimmerContainer(
                        modifier = Modifier
                            .padding(start = PDSGlobal.sizeHeight300)
                            .width(PDSGlobal.sizeHeightMaxH1200)
                            .height(PDSGlobal.sizeHeight500),
                        cornerRadius = CornerRadius(
                            PDSGlobal.space100.value
                        ),
                        isGradient = true
                    ) {}
                }
            }

            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

            PDSShimmerContainer(
                modifier = Modifier
                    .padding(
                        start = PDSGlobal.sizeWidthMinW60,
                        end = PDSGlobal.sizeWidthMinW60
                    )
                    .fillMaxWidth()
                    .height(PDSGlobal.sizeWidth900),
                cornerRadius = CornerRadius(
                    PDSGlobal.space100.value
                ),
                isGradient = true
            ) {}

            // Four product-row placeholders are drawn. Each is preceded by its own spacer, so the
            // gap also sits above the first row.
            for (i in 0..3) {
                Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight300))
                Row(
                    modifier = Modifier.fillMaxWidth().height(PDSGlobal.sizeHeight1750),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The padding comes after the fixed width and height, so it is taken from
                    // inside the square rather than added around it.
                    PDSShimmerContainer(
                        modifier = Modifier
                            .width(PDSGlobal.sizeHeight1750)
                            .height(PDSGlobal.sizeHeight1750)
                            .padding(
                                start = PDSGlobal.space200,
                                end = PDSGlobal.sizeWidthMinW60
                            ),
                        cornerRadius = CornerRadius(
                            PDSGlobal.animationEasingAccelerateP1Y,
                            PDSGlobal.animationEasingAccelerateP1Y
                        ),
                        isGradient = true
                    ) {}

                    // The weight makes the text-line column fill the row width that remains beside
                    // the square placeholder.
                    Column(
                        modifier = Modifier
                            .weight(PDSGlobal.animationEasingAccelerateP1X)
                            .height(PDSGlobal.sizeHeight1750),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // These thin bars of different widths stand for lines of product text. The
                        // full-width bar below is limited by the column's weighted width.
                        PDSShimmerContainer(
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeightMaxH1300),
                            isGradient = true
                        ) {}

                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

                        PDSShimmerContainer(
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight900),
                            isGradient = true
                        ) {}

                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

                        PDSShimmerContainer(
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .fillMaxWidth(),
                            isGradient = true
                        ) {}

                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

                        PDSShimmerContainer(
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight1400),
                            isGradient = true
                        ) {}

                        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))

                        PDSShimmerContainer(
                            modifier = Modifier
                                .height(PDSGlobal.sizeHeight100)
                                .width(PDSGlobal.sizeHeight900),
                            isGradient = true
                        ) {}

                        Spacer(modifier = Modifier.height(PDSGlobal.sizeWidthMinW60))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(PDSGlobal.sizeHeightMaxH600),
                            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Here the padding comes before the width, so the end gap is added
                            // outside the circle's size instead of being cut from it. The clip
                            // then rounds the circle the same way as in the top row.
                            PDSShimmerContainer(
                                modifier = Modifier
                                    .padding(end = PDSGlobal.space200)
                                    .width(PDSGlobal.sizeHeight500)
                                    .height(PDSGlobal.sizeHeight500)
                                    .clip(RoundedCornerShape(PDSGlobal.sizeHeight500)),
                                isGradient = true
                            ) {}

                            PDSShimmerContainer(
                                modifier = Modifier
                                    .padding(end = PDSGlobal.sizeHeight100)
                                    .width(PDSGlobal.sizeHeight2000)
                                    .height(PDSGlobal.sizeHeight500),
                                cornerRadius = CornerRadius(
                                    PDSGlobal.borderRadius200.value
                                ),
                                isGradient = true
                            ) {}
                        }
                    }
                }

            }
        }


    }
}

@Composable
fun ProductDetailsErrorPage(modifier: Modifier = Modifier, paddingValues: PaddingValues, message: String) {
    // Applies the same screen padding and full size as the loading page, so switching between
    // these two states keeps the same layout bounds.
    Column(modifier = modifier
        .padding(paddingValues)
        .fillMaxSize()) {
    }
}

@Composable
fun ProductDetailsSuccessPage(modifier: Modifier = Modifier, paddingValues: PaddingValues, productDetailsViewModel: ProductDetailsViewModel,
                              mainActivityViewModel: MainActivityViewModel, data: List<PdpUiModel>) {
    // The list state is remembered where this page is composed. The scroll position survives
    // recomposition but is lost when the screen leaves the Success branch.
    val listState = rememberLazyListState()
    // The horizontal padding sits outside the scrolling area, while paddingValues becomes content
    // padding. That keeps the first and last items clear of the bars yet lets the insets scroll
    // with the content.
    LazyColumn(modifier = modifier
        .padding(horizontal = PDSGlobal.space400),
        state = listState,
        contentPadding = paddingValues,
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        // Keys must be distinct within the list, so two items with equal hash codes would be
        // rejected as duplicate keys. If an item's hash code changes when new data arrives, the
        // list treats it as a new item and drops its per-item state.
        items(
            items = data,
            key = { item -> item.hashCode() }
        ) { item ->
            when (item.viewType) {
                // Ad items draw nothing, but each still takes a slot in the list and the spacing
                // around it.
                PdpViewType.PDP_GOOGLE_ADS -> {}
                PdpViewType.PDP_HEADER -> PdpHeader(pdpUiModel = item)
                PdpViewType.PDP_NUTRITION_PANEL -> PDPNutritionPanelComponent(
                    // The panel draws nothing while the value is null, so the nullable state is
                    // handed on as the panel's state type.
                    @Suppress("UNCHECKED_CAST")
                    (item.nutritionUiModel?.data as MutableState<NutritionUiModel>?)
                )
                PdpViewType.PDP_RELATED_CAROUSEL -> {
                    // If relatedProducts or its list is null, this row draws nothing, although it
                    // still takes a slot and spacing in the column.
                    // The card grid scrolls by itself, so in the page's list it takes the list's
                    // height (a lazy grid can't be measured with an unbounded height).
                    item.relatedProducts?.list?.let {
                        Box(modifier = Modifier.fillParentMaxHeight()) {
                            // The product listener comes from casting the local context to
                            // MainActivity. Under any other context, a wrapper included, the cast
                            // throws a ClassCastException.
                            LoadProductListResultsToUi(
                                LoadProductListResultsConfig(
                                    productListResults = it,
                                    productCardType = ProductCardType.CPC,
                                    isFeaturedOrSponsored = false
                                ),
                                mainActivityViewModel = mainActivityViewModel,
                                productLister = (LocalContext.current as MainActivity).baseActivityProductListener,
                            )
                        }
                    }
                }
                // This reads the same relatedProducts field as the related carousel. The only
                // difference is that its cards are marked as featured.
                PdpViewType.PDP_FEATURED_CAROUSEL -> {
                    // This follows the same rules as the related carousel. A null relatedProducts
                    // or list draws nothing, and the grid takes the list's height.
                    item.relatedProducts?.list?.let {
                        Box(modifier = Modifier.fillParentMaxHeight()) {
                            LoadProductListResultsToUi(
                                LoadProductListResultsConfig(
                                    productListResults = it,
                                    productCardType = ProductCardType.CPC,
                                    isFeaturedOrSponsored = true
                                ),
                                mainActivityViewModel = mainActivityViewModel,
                                productLister = (LocalContext.current as MainActivity).baseActivityProductListener,
                            )
                        }
                    }
                }
                null -> TODO()
                else -> {}
            }
        }

    }
}

/**
 * Shows only the product name from the header model, in bold extra-large text wrapped to at most
 * three lines. A missing header model or name shows an empty string, and the column still takes a
 * full-width slot in the list.
 */
@Composable
fun PdpHeader(modifier: Modifier = Modifier, pdpUiModel: PdpUiModel) {
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        PDSText(modifier = Modifier.wrapContentHeight(), text = pdpUiModel.headerUiModel?.productName ?: "", color = TextToken.Color.NeutralHigh, size = TextToken.Size.XLarge, maxLines = 3, weight = TextToken.Weight.Bold)
    }
}
