/*
 * Shows scan results in a modal sheet and picks one of two layouts from the view model: weekly ad
 * offers, or product cards followed by deals. Both layouts draw their offers as a two-column grid
 * under a count header. When there are no offers they show an empty-state image with a
 * not-available message instead. Lists come from view model flows collected as Compose state, and
 * every link click inside a deal goes back to viewModel.onLinkClick. The product branch also
 * starts an effect that fetches the clipped deal whenever a deal id is selected.
 */
package com.gg.uma.ui.compose.scan

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.scan.GlobalScanFragNew
import com.gg.uma.feature.scan.viewmodel.GlobalNewScanViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Builds the sheet in the OPEN state on every composition. Dismissal only reports CLOSED to the
 * caller, so the caller decides whether to stop showing the sheet.
 */
@Composable
fun ScanResultSheet(
    emptyStateImage: String,
    viewModel: GlobalNewScanViewModel,
    mainActivityViewModel: MainActivityViewModel,
    productListener: ProductListener,
    globalScanFragNew: GlobalScanFragNew,
    onDismissRequest: (PDSSheetState) -> Unit,
) {
    PDSSheet(
        state = PDSSheetState.OPEN,
        variant = PDSSheetVariant.MODAL,
        showGrip = false,
        contentArea = {
            Column(verticalArrangement = Arrangement.Top) {
                val context = LocalContext.current
                // The two branches are exclusive. With weekly ads, the product cards, the deals
                // list and the clipped-deal effect are not composed at all.
                if (viewModel.hasWeeklyAds) {
                    DisplayWeeklyAds(viewModel, context, emptyStateImage)
                } else {
                    DisplayProductDeals(
                        viewModel,
                        mainActivityViewModel,
                        productListener,
                        globalScanFragNew,
                        emptyStateImage
                    )
                }
            }
        },
        onDismissRequest = {
            onDismissRequest(PDSSheetState.CLOSED)
        }
    )
}

@Composable
private fun DisplayWeeklyAds(
    viewModel: GlobalNewScanViewModel,
    context: Context,
    emptyStateImage: String
) {
    // collectAsState subscribes to the flow, so this section recomposes each time a new ad list is
    // emitted.
    val weeklyAds = viewModel.weeklyAds.collectAsState()

    val text = stringResource(R.string.weekly_ad)

    PDSText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.XLarge,
        textAlign = TextAlign.Center,
        weight = TextToken.Weight.Bold,
    )
    // Separates the centered title from the offers or empty state below it.
    HorizontalDivider(color = PDSTheme.colorOutlineNeutralLow)

    if (weeklyAds.value.isNotEmpty()) {
        DisplayAvailableOffers(
            weeklyAds.value,
            context,
            forWeeklyAd = true,
            onLinkClick = { linkType, dataModel ->
                viewModel.onLinkClick(
                    linkType,
                    dataModel
                )
            })
        // The early return keeps the empty state from being drawn under a non-empty offer grid.
        return
    }

    DisplayEmptyStateUI(emptyStateImage)
}

@Composable()
private fun DisplayProductDeals(
    viewModel: GlobalNewScanViewModel,
    mainActivityViewModel: MainActivityViewModel,
    productListener: ProductListener,
    globalScanFragNew: GlobalScanFragNew,
    emptyStateImage: String
) {
    // Product cards appear only when there is at least one result. The Box fixes their height to
    // sizeHeight2000 so the scrollable list has a bounded height inside the parent Column.
    if (viewModel.productModelsStateList.isNotEmpty()) {
        Box(
            modifier = Modifier.height(height = PDSGlobal.sizeHeight2000),
            contentAlignment = Alignment.TopStart
        ) {
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = viewModel.productModelsStateList,
                    productCardType = ProductCardItemWrapper.getProductCardType(
                        isNewScan = true
                    ),
                    productListState = viewModel.globalScanItemListState
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = productListener,
                productListResultsListener = globalScanFragNew,
                isScrollable = true
            )
        }
    }

    // Deals are checked separately from products. An empty deals list still shows the empty state,
    // even when product cards are shown above it.
    val dealsState = viewModel.dealsList.collectAsState()
    if (dealsState.value.isNotEmpty()) {
        val context = LocalContext.current
        DisplayAvailableOffers(
            dealsState.value,
            context,
            onLinkClick = { linkType, dataModel ->
                viewModel.onLinkClick(
                    linkType,
                    dataModel
                )
            })
    } else {
        DisplayEmptyStateUI(emptyStateImage)
    }
    // The effect restarts whenever selectedDealId changes and cancels the previous run. An empty
    // id skips the fetch, so no clipped deal is requested until a deal is selected.
    LaunchedEffect(viewModel.selectedDealId) {
        if (viewModel.selectedDealId.isNotEmpty()) {
            viewModel.fetchAndUpdateClippedDeal()
        }
    }
}

@Composable
private fun DisplayAvailableOffers(
    deals: List<DealUiModel>,
    context: Context,
    forWeeklyAd: Boolean = false,
    onLinkClick: (linkType: ClipDealLinkType, dataModel: DealUiModel) -> Unit
) {
    // The count text is rebuilt only when the number of deals changes. For example, with 3 deals
    // getQuantityString receives quantity 3, picks the plural form for that count and formats 3
    // into it. Weekly ads use the category title plurals and other deals use the deals-available
    // plurals.
    val dealsCountText = remember(deals.size) {
        if (forWeeklyAd) context.resources.getQuantityString(
            R.plurals.category_deals_title,
            deals.size,
            deals.size
        )
        else
            context.resources.getQuantityString(R.plurals.deals_available, deals.size, deals.size)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
    ) {
        // The grid background uses the outline colour and cells are spaced by a border width, so
        // the gaps show as thin lines between white cells. Horizontal spacing is applied only with
        // more than one deal. Scrolling is turned on only above two deals, since one or two deals
        // fit in a single row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.background(color = PDSTheme.colorOutlineNeutralLow),
            verticalArrangement = Arrangement.spacedBy(PDSGlobal.borderWidth100),
            horizontalArrangement = if (deals.size > 1) 
                Arrangement.spacedBy(PDSGlobal.borderWidth100) 
            else 
                Arrangement.Start,
            userScrollEnabled = deals.size > 2,
        ) {
            // Spanning both columns puts the count header on its own full-width row above the
            // deals. For example, 5 deals give a header, three rows, and one filler cell.
            item(span = { GridItemSpan(2) }) {
                PDSText(
                    text = dealsCountText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = PDSGlobal.colorOutlineNeutralSubtle)
                        .padding(all = PDSGlobal.space100),
                    color = TextToken.Color.NeutralHigh,
                    textAlign = TextAlign.Center,
                    size = TextToken.Size.Small,
                    weight = TextToken.Weight.Bold,
                )
            }

            // Each cell forwards its link type and deal unchanged to onLinkClick.
            items(deals) { deal ->
                DealsItemUI(deal) { linkType, dataModel ->
                    onLinkClick(linkType, dataModel)
                }
            }

            // Fills the empty cell of the last row when the count is odd
            if (deals.size % 2 != 0) {
                item { }
            }
        }
        HorizontalDivider(color = PDSTheme.colorOutlineNeutralLow)
        // The weighted Spacer takes the height left in the fillMaxSize Column, so the white
        // background reaches the bottom of the sheet below a short grid.
        Spacer(modifier = Modifier.weight(weight = 1f))
    }
}

@Composable
fun DisplayEmptyStateUI(
    emptyStateImage: String,
) {
    // Centers the image and message horizontally, with space600 padding on every side, and wraps
    // its height to the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space600),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val imageContainerSize = Modifier.size(size = PDSGlobal.sizeHeightMaxH1700)
        // isEmptyData marks the container as showing the empty state. The empty contentDescription
        // leaves the image without a spoken label, since the text below it carries the message.
        PDSImageContainer(
            source = emptyStateImage,
            contentDescription = "",
            modifier = imageContainerSize,
            isEmptyData = true
        )
        // Keeps a space300 gap between the image and the not-available message.
        Spacer(modifier = Modifier.height(height = PDSGlobal.space300))
        PDSText(
            text = stringResource(R.string.not_available),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold,
        )
    }
}
