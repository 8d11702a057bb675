/*
 * Draws an offer-details screen in Jetpack Compose with a toolbar, an offer header, and, for
 * non-regular offers, lists of items to buy and items to save on. NewOfferDetailsScreen collects
 * two StateFlows from NewOfferDetailsViewModel: the offer-details model and the state of the
 * paginated eligible-items call. Content picks a loading, success or error layout from the model's
 * apiState, and each eligible-items helper picks shimmer placeholders, product cards or a retry
 * message from its own EligibleItemsApiState. User actions go back up as callbacks: reaching the
 * bottom of the scroll, retry links that refetch the offer or one item list, and the disclaimer
 * link. The preview functions at the end render fixed sample models.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.uimodel.EligibleItemsApiState
import com.gg.uma.ui.compose.uimodel.EligibleItemsPaginatedCallState
import com.gg.uma.ui.compose.uimodel.NewOfferDetailsUiModel
import com.gg.uma.ui.compose.uimodel.OfferDetailsApiState
import com.gg.uma.ui.compose.uimodel.OfferType
import com.dornerel.coreui.pantry.components.header.PDSImageHeader
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.EligibleItemsType
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.NewOfferDetailsViewModel
import compose.PDSGlobal
import kotlinx.coroutines.flow.collectLatest

/**
 * Shared listener that is passed only to the horizontal buy-items list; the vertical list passes
 * null. It runs the interface's default handling first and then logs the pagination flag, so it
 * adds no behaviour of its own.
 */
val productListResultsListener = object : ProductListResultsListener {
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        super.productListPaginationResult(shouldStartPaginate)
        LogAdapter.debug("new_offer_details","Inside productListPaginationResult --> $shouldStartPaginate")
    }
}

/**
 * Entry point for the screen. It reads both view-model states and draws the pagination state on
 * top of the content. The three lambdas let the host react to back presses, pagination errors and
 * disclaimer taps without this file knowing how they are handled.
 */
@Composable
fun NewOfferDetailsScreen(
    viewModel: NewOfferDetailsViewModel,
    mainActivityViewModel: MainActivityViewModel,
    onBackPress: () -> Unit,
    onPaginatedCallError: () -> Unit,
    onDisclaimerLinkClick: () -> Unit
) {

    // collectAsState recomposes the screen whenever the view model emits a new offer-details
    // model. Content gets a fresh snapshot on every emission.
    val uiState by viewModel.offerDetailsState.collectAsState()
    // The pagination call state is collected on its own, so a spinner or an error can change
    // without the offer model changing.
    val paginationCallState by viewModel.eligibleItemsPaginationState.collectAsState()
    LogAdapter.debug("new_offer_details","Collected (uiState = $uiState) & paginationCallState = $paginationCallState in NewOfferDetailsScreen Composable***")

    Scaffold(
        topBar = {
            // Toolbar
            TopBar(onBackPress)
        },
    ) { paddingValues ->

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
            contentAlignment = Alignment.Center){

            // The retry links are bound to view-model methods here.
            // fetchEligibleItemsWithPagination receives the EligibleItemsType of whichever list
            // failed, so each list can be retried by itself.
            Content(
                uiModel = uiState,
                mainActivityViewModel = mainActivityViewModel,
                onScrolledToBottom = viewModel::onScrolledToBottom,
                onOfferDetailsTryAgainLinkClicked = viewModel::fetchOfferDetails,
                onEligibleItemsTryAgainLinkClicked = viewModel::fetchEligibleItemsWithPagination,
                onDisclaimerLinkClick = onDisclaimerLinkClick
            )

            // This is placed after Content inside the same centred Box, so the pagination spinner
            // is drawn above the scrolling content, in the middle of the screen.
            EligibleItemsPaginationCallState(
                paginationCallState = paginationCallState,
                onPaginatedCallError = onPaginatedCallError
            )
        }
    }
}

/**
 * Turns the pagination call state into overlay UI. Loading shows a spinner, Error calls back to
 * the host, and NotStarted and Success draw nothing.
 */
@Composable
fun EligibleItemsPaginationCallState(paginationCallState: EligibleItemsPaginatedCallState, onPaginatedCallError: () -> Unit) {
    when (paginationCallState) {
        EligibleItemsPaginatedCallState.NotStarted,
        EligibleItemsPaginatedCallState.Success -> {
            LogAdapter.debug("new_offer_details","Inside EligibleItemsPaginatedCallState $paginationCallState --> No need to handle this case")
        }
        EligibleItemsPaginatedCallState.Loading -> {
            LogAdapter.debug("new_offer_details","Inside EligibleItemsPaginatedCallState.Loading.. 'Show Loading dialog ***'")
            // While a page of eligible items is loading, a spinner covers the content. The spinner
            // goes away as soon as the state leaves Loading.
            PDSSpinnerIndicator(
                backgroundColor = PDSGlobal.colorGeneralWhiteA100,
                contentDescription = ""
            )
        }
        EligibleItemsPaginatedCallState.Error -> {
            LogAdapter.debug("new_offer_details","Inside EligibleItemsPaginatedCallState.Error.. 'Show Error dialog !!!!!!'")
            // Run as an effect, so it fires once each time the state enters Error rather than on
            // every recomposition while the state stays Error.
            LaunchedEffect(paginationCallState) {
                onPaginatedCallError()
            }
        }
    }
}

/**
 * Lays out the scrollable body under the toolbar. The header is always shown, and the body under
 * it depends on uiModel.apiState. mainActivityViewModel defaults to null so the previews can call
 * this without a view model.
 */
@Composable
private fun Content(
    uiModel: NewOfferDetailsUiModel,
    mainActivityViewModel: MainActivityViewModel? = null,
    onScrolledToBottom: () -> Unit,
    onOfferDetailsTryAgainLinkClicked: () -> Unit,
    onEligibleItemsTryAgainLinkClicked: (EligibleItemsType)-> Unit,
    onDisclaimerLinkClick: () -> Unit = {}
) {
    LogAdapter.debug("new_offer_details","Collected (uiModel = $uiModel) in Content Composable***")

    val scrollState = rememberScrollState()
    // Keyed on Unit, so this collector starts once when Content enters composition and keeps
    // running across recompositions. snapshotFlow only emits when the boolean changes, so
    // onScrolledToBottom fires once each time the user reaches the bottom, not on every scroll
    // pixel. If the content is shorter than the screen, maxValue is 0 and value is 0, so the first
    // emission is already true and the callback fires right away.
    LaunchedEffect(Unit) {
        snapshotFlow { scrollState.value == scrollState.maxValue }
            .collectLatest {
                if (it) {
                    onScrolledToBottom()
                }
            }
    }

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.Center){
        // The whole column scrolls as one unit. That is why scrollState reaching maxValue means
        // the end of the eligible items, not just the end of the header.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The header comes before the when, so the offer name and description stay visible in
            // the loading and error states as well.
            OfferDetailsHeader(uiModel, onDisclaimerLinkClick)
            when (uiModel.apiState) {
                OfferDetailsApiState.Loading -> {
                    LogAdapter.debug("new_offer_details","Inside OfferDetailsApiState.LOADING ***")
                    // Spacers with equal weights of 1f sit around the spinner and share any
                    // leftover column height equally above and below it.
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f))

                    LoadingSpinner()

                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .weight(1f))
                }
                is OfferDetailsApiState.Success -> {
                    LogAdapter.debug("new_offer_details","Inside OfferDetailsApiState.SUCCESS @@@")
                    // REGULAR offers stop after the header; only the other three offer types list
                    // eligible items.
                    if (uiModel.offerType != OfferType.REGULAR)
                        // The cast always succeeds here, because this branch is only reached when
                        // apiState is a Success.
                        BuyXGetYEligibleItems(uiModel.offerType, uiModel.apiState as OfferDetailsApiState.Success, mainActivityViewModel, onEligibleItemsTryAgainLinkClicked)
                }
                OfferDetailsApiState.Error -> {
                    LogAdapter.debug("new_offer_details","Inside OfferDetailsApiState.ERROR !!!")

                    // Weights of 0.7f and 1.3f split the leftover height 35:65, so the error block
                    // sits above the vertical centre.
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .weight(0.7f))

                    ApiErrorState { onOfferDetailsTryAgainLinkClicked() }

                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .weight(1.3f))
                }
            }
        }
    }
}

/**
 * Chooses which eligible-item lists to show for each offer type. BUY_X_GET_Y shows the horizontal
 * buy list, a space400 gap, then the vertical save-on list. BUY_X shows only the buy list, and
 * GET_Y shows only the save-on list. Each list shows its own loading or error state.
 */
@Composable
private fun BuyXGetYEligibleItems(offerType: OfferType, offerDetailsApiState: OfferDetailsApiState.Success, mainActivityViewModel: MainActivityViewModel? = null, onEligibleItemsTryAgainLinkClicked: (EligibleItemsType)-> Unit) {
    LogAdapter.debug("new_offer_details","Collected offerType = $offerType in BuyXGetYEligibleItems Composable***")
    when(offerType){
        OfferType.BUY_X_GET_Y -> {
            BuyXGetYEligibleItemsHeader(stringResource(R.string.header_items_to_buy))
            HorizontallyScrollableEligibleItemsState(offerDetailsApiState.itemsToBuyListState, mainActivityViewModel, onEligibleItemsTryAgainLinkClicked)
            Spacer(modifier = Modifier.height(PDSGlobal.space400))
            BuyXGetYEligibleItemsHeader(stringResource(R.string.header_items_you_can_save_on))
            VerticallyScrollableEligibleItemsState(offerDetailsApiState.itemsToGetListState, mainActivityViewModel, onEligibleItemsTryAgainLinkClicked)
        }
        OfferType.BUY_X -> {
            BuyXGetYEligibleItemsHeader(stringResource(R.string.header_items_to_buy))
            HorizontallyScrollableEligibleItemsState(offerDetailsApiState.itemsToBuyListState, mainActivityViewModel, onEligibleItemsTryAgainLinkClicked)
        }
        OfferType.GET_Y -> {
            BuyXGetYEligibleItemsHeader(stringResource(R.string.header_items_you_can_save_on))
            VerticallyScrollableEligibleItemsState(offerDetailsApiState.itemsToGetListState, mainActivityViewModel, onEligibleItemsTryAgainLinkClicked)
        }
        OfferType.REGULAR -> {
            /* NO need to show Eligible items */
        }
    }
}

/**
 * Section title placed between two thin grey dividers. It is capped at one line.
 */
@Composable
private fun BuyXGetYEligibleItemsHeader(headerTitle: String) {
    Divider(
        color = PDSGlobal.colorGeneralGrey30,
        thickness = PDSGlobal.borderWidth100
    )

    PDSText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)
            .semantics {
                this.contentDescription = headerTitle
                this.heading()
            }
            .focusable(true),
        text = headerTitle,
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Medium,
        textAlign = TextAlign.Start,
        maxLines = 1,
        fontWeight = TextToken.Weight.SemiBold
    )

    Divider(
        color = PDSGlobal.colorGeneralGrey30,
        thickness = PDSGlobal.borderWidth100
    )
}

/**
 * Returns the offer description followed straight away by the CTA text, which is underlined and
 * tagged with an annotation whose tag and value are both the CTA string. No separator is inserted:
 * "Limit 1 per cart." and "Details" become "Limit 1 per cart.Details", so any spacing must already
 * be in the strings. The caller's onClick ignores the tap offset, so the annotation is never
 * looked up and a tap anywhere on the text counts.
 */
@Composable
private fun buildOfferDisclaimerText(disclaimer: String, disclaimerCTA: String): AnnotatedString {
    return buildAnnotatedString {
        append(disclaimer)

        pushStringAnnotation(
            tag = disclaimerCTA,
            annotation = disclaimerCTA
        )
        withStyle(style = SpanStyle(
            color = TextToken.Color.NeutralHigh.color,
            textDecoration = TextDecoration.Underline
        )
        ) {
            append(disclaimerCTA)
        }
        // pop closes the annotation so that it covers only the CTA characters.
        pop()
    }
}

/**
 * Placeholder for the vertical save-on grid. It draws two rows, each 304dp tall with two
 * equal-weight shimmer tiles, and puts 10dp between the rows, giving four tiles that roughly match
 * the product-grid layout.
 */
@Composable
private fun VerticalEligibleItemsLoadingState() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(PDSGlobal.space200, PDSGlobal.sizeWidthMinW80, PDSGlobal.space200, PDSGlobal.space200)) {
        repeat(2) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(304.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)) {
                PDSShimmerContainer(
                    modifier = Modifier.weight(1f),
                    cornerRadius = CornerRadius(0f, 0f),
                    showShimmer = true
                ) { }
                PDSShimmerContainer(
                    modifier = Modifier.weight(1f),
                    cornerRadius = CornerRadius(0f, 0f),
                    showShimmer = true,
                ) { }
            }
        }
    }
}

/**
 * Placeholder for the horizontal buy list. It is a 310dp row of three shimmer tiles with weights
 * 1, 1 and 0.5, separated by fixed-width dividers. After the dividers take their width, the tiles
 * share the rest as 40%, 40% and 20%, so the last one looks like a card cut off at the edge.
 */
@Composable
private fun HorizontalEligibleItemsLoadingState() {
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .height(310.dp)
            .padding(start = 5.dp, top = PDSGlobal.space400, end = 0.dp, bottom = PDSGlobal.space100)){
        PDSShimmerContainer(
            modifier = Modifier
                .weight(1f)
                .padding(end = 5.dp, bottom = PDSGlobal.space100),
            cornerRadius = CornerRadius(0f, 0f),
            showShimmer = true
        ) { }

        Divider(modifier = Modifier
            .width(PDSGlobal.borderWidth100)
            .fillMaxHeight(), color = PDSGlobal.colorGeneralGrey30)

        PDSShimmerContainer(
            modifier = Modifier
                .weight(1f)
                .padding(start = 5.dp, end = 5.dp, bottom = PDSGlobal.space100),
            cornerRadius = CornerRadius(0f, 0f),
            showShimmer = true
        ) { }

        Divider(modifier = Modifier
            .width(PDSGlobal.borderWidth100)
            .fillMaxHeight(), color = PDSGlobal.colorGeneralGrey30)

        PDSShimmerContainer(
            modifier = Modifier
                .weight(.5f)
                .padding(start = 5.dp, bottom = PDSGlobal.space100),
            cornerRadius = CornerRadius(0f, 0f),
            showShimmer = true
        ) { }
    }
}

/**
 * Shows the buy-items list for one EligibleItemsApiState. Loading shows the horizontal shimmer.
 * Success hands the items to LoadProductListResultsToUi as CPC cards with dividers and the shared
 * pagination listener. Error shows a retry link that asks for the BUY_X list again.
 */
@Composable
private fun HorizontallyScrollableEligibleItemsState(eligibleItemsApiState: EligibleItemsApiState, mainActivityViewModel: MainActivityViewModel? = null, onEligibleItemsTryAgainLinkClicked: (EligibleItemsType)-> Unit) {
    LogAdapter.debug("new_offer_details","Inside HorizontallyScrollableEligibleItemsState --> EligibleItemsApiState = $eligibleItemsApiState ***")
    when(eligibleItemsApiState){
        EligibleItemsApiState.Loading -> {
            HorizontalEligibleItemsLoadingState()
        }
        is EligibleItemsApiState.Success -> {
            val context = LocalContext.current
            // The host context is cast to MainActivity, and remember keeps the result across
            // recompositions. The screen therefore has to live in MainActivity, or this cast
            // throws.
            val activity = remember { context as MainActivity }
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = eligibleItemsApiState.eligibleItemsList,
                    productCardType = ProductCardType.CPC,
                    showDivider = true
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = activity.productListener,
                productListResultsListener = productListResultsListener
            )
        }
        EligibleItemsApiState.Error -> {
            ApiErrorState {
                // The retry is tagged BUY_X so the view model refetches only the buy list and
                // leaves the save-on list as it is.
                onEligibleItemsTryAgainLinkClicked(EligibleItemsType.BUY_X)
            }
        }
    }
}

/**
 * Same three-way switch as the horizontal list, but for the save-on items. Success uses
 * NON_SCROLLABLE_GRID cards with no pagination listener, and the grid sits inside Content's
 * scrolling column. Error retries with GET_Y.
 */
@Composable
private fun VerticallyScrollableEligibleItemsState(eligibleItemsApiState: EligibleItemsApiState, mainActivityViewModel: MainActivityViewModel? = null, onEligibleItemsTryAgainLinkClicked: (EligibleItemsType)-> Unit) {
    LogAdapter.debug("new_offer_details","Inside VerticallyScrollableEligibleItemsState --> EligibleItemsApiState = $eligibleItemsApiState ***")
    when(eligibleItemsApiState){
        EligibleItemsApiState.Loading -> {
            VerticalEligibleItemsLoadingState()
        }
        is EligibleItemsApiState.Success -> {
            val context = LocalContext.current
            val activity = remember { context as MainActivity }
            LogAdapter.debug("new_offer_details","Inside EligibleItemsApiState.Success --> Calling LoadProductListResultsToUi NOW ***")
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = eligibleItemsApiState.eligibleItemsList,
                    productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                    showDivider = true
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = activity.productListener,
                productListResultsListener = null)
        }
        EligibleItemsApiState.Error -> {
            LogAdapter.debug("new_offer_details","Inside VerticallyScrollableEligibleItemsState --> EligibleItemsApiState.Error !!!")
            ApiErrorState {
                // GET_Y here pairs with BUY_X in the horizontal list, so each error link refetches
                // only the list it belongs to.
                onEligibleItemsTryAgainLinkClicked(EligibleItemsType.GET_Y)
            }
        }
    }
}

/**
 * Error block used both for a failed offer-details load and for a failed item list. It shows a
 * 64dp icon and a centred message, and tapping anywhere on the message calls
 * onTryAgainLinkClicked.
 */
@Composable
private fun ApiErrorState(onTryAgainLinkClicked: ()-> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 35.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(52.dp))

        Image(
            modifier = Modifier
                .size(64.dp)
                .focusable(false)
                .clearAndSetSemantics { },
            painter = painterResource(id = R.drawable.ic_empty_basket),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(40.dp))

        val eligibleItemsErrorText = stringResource(R.string.offer_details_eligible_items_error)
        // Lowercased because buildEligibleItemsErrorText splits the error message on this exact
        // text, and that split is case-sensitive.
        val eligibleItemsTryAgain = stringResource(R.string.try_again).lowercase()
        val errorText = buildEligibleItemsErrorText(eligibleItemsErrorText, eligibleItemsTryAgain)
        val textStyle = TextStyle(
            color = PDSGlobal.colorGeneralBlackA100,
            fontSize = PDSGlobal.fontSize300,
            fontWeight = FontWeight(PDSGlobal.fontWeight400),
            fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.nunitoSans,
            textAlign = TextAlign.Center,
            lineHeight = 23.2.sp
        )

        // The callback is wired twice: ClickableText's onClick handles touches and ignores which
        // character was tapped. The clickable modifier also gives the element a click action that
        // accessibility services can trigger.
        ClickableText(
            text = errorText,
            style = textStyle,
            modifier = Modifier
                .semantics {
                    // The spoken label is the message text followed by a button description, so
                    // screen-reader users hear that the text can be activated.
                    contentDescription = "$errorText ${BannerUtils.getString(R.string.button_description)}"
                }
                .clickable {
                    onTryAgainLinkClicked()
                },
            onClick = {
                onTryAgainLinkClicked()
            }
        )

        Spacer(modifier = Modifier.height(52.dp))
    }
}

/**
 * Draws the offer name, then its description, then a fixed checkout line. For GET_Y and
 * BUY_X_GET_Y offers, the description carries a tappable disclaimer link; every other type shows
 * plain text.
 */
@Composable
private fun OfferDetailsHeader(model: NewOfferDetailsUiModel, onOfferDisclaimerClick: () -> Unit) {
    LogAdapter.debug("new_offer_details","Collected (uiModel = $model) in OfferDetailsHeader Composable***")
    val clickableDisclaimerText = stringResource(R.string.pdp_disclaimer_title)
    // This annotated text is built for every offer type, but it is only shown in the GET_Y and
    // BUY_X_GET_Y branch below.
    val offerDisclaimerText = buildOfferDisclaimerText(model.getOfferDescription(), clickableDisclaimerText)

    /* Header */
    PDSText(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = model.offerName ?: "",
        color = TextToken.Color.Primary,
        size = TextToken.Size.XLarge,
        fontWeight = TextToken.Weight.SemiBold
    )

    /* Offer Description */
    if (model.offerType == OfferType.GET_Y || model.offerType == OfferType.BUY_X_GET_Y) {
        val textStyle = TextStyle(
            color = TextToken.Color.NeutralHigh.color,
            fontSize = TextToken.Size.Small.size(),
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.nunitoSans
        )
        // role = Role.Button on the clickable modifier makes accessibility services announce the
        // whole description as a button. Either tap path opens the disclaimer.
        ClickableText(
            text = offerDisclaimerText,
            style = textStyle,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .semantics {
                contentDescription = "$offerDisclaimerText ${BannerUtils.getString(R.string.button_description)}"
            }
                .clickable(role = Role.Button) {
                    onOfferDisclaimerClick()
                },
            onClick = {
                onOfferDisclaimerClick()
            }
        )
    } else {
        // BUY_X and REGULAR offers show the description with no link, so they offer no way to open
        // the disclaimer.
        PDSText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = model.getOfferDescription(),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
            fontWeight = TextToken.Weight.Regular
        )
    }

    /* Checkout text */
    val offerDetailsCheckoutText = stringResource(R.string.offer_details_checkout_text)
    // The semantics block sets this text's content description explicitly, replacing whatever
    // accessibility label would otherwise come from the text.
    PDSText(
        modifier = Modifier
            .padding(16.dp)
            .semantics { contentDescription = "" },
        text = offerDetailsCheckoutText,
        color = TextToken.Color.Primary,
        size = TextToken.Size.Large,
        fontWeight = TextToken.Weight.SemiBold
    )
}

/**
 * Centred spinner for the offer-details Loading state. It takes the full width but only as much
 * height as it needs, so the weighted spacers around it decide where it sits.
 */
@Composable
private fun LoadingSpinner() {
    LogAdapter.debug("new_offer_details","Showing LoadingScreen***")
    Box(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        PDSSpinnerIndicator(
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = ""
        )
    }
}

/**
 * Toolbar with a back action. PDSImageHeader receives the callback positionally, along with
 * horizontal and vertical padding.
 */
@Composable
private fun TopBar(onBackPressFromToolbar: () -> Unit) {
    // Toolbar
    PDSImageHeader(
        onBackPressFromToolbar,
        Modifier.padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space100)
    )
}


/**
 * Splits the error message on the try-again text and rebuilds it with that text in semibold and
 * underlined. For example, "Could not load. try again." split on "try again" gives ["Could not
 * load. ", "."], which is put back together around the styled words. The message must contain the
 * try-again text: if it does not, split returns a single element and text[1] throws
 * IndexOutOfBoundsException. If the text appears twice, everything after the second occurrence is
 * dropped.
 */
@Composable
private fun buildEligibleItemsErrorText(eligibleItemsErrorText: String, eligibleItemsTryAgain: String): AnnotatedString {
    // Construct the AnnotatedString by splitting the text around "Try again"
    val text = eligibleItemsErrorText.split(eligibleItemsTryAgain)

    return buildAnnotatedString {
        append(text[0])
        pushStringAnnotation(
            tag = eligibleItemsTryAgain,
            annotation = eligibleItemsTryAgain
        )
        withStyle(
            style = SpanStyle(
                fontWeight = TextToken.Weight.SemiBold.weight,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // Append the clickable text "Try again" with different styles
            append(eligibleItemsTryAgain.lowercase())
        }
        pop()
        append(text[1])
    }
}

/**
 * Design-time preview of the toolbar, with a back action that does nothing.
 */
@Preview(showBackground = false)
@Composable
private fun ShowTopBarPreview(){
    TopBar {

    }
}

@Preview(name = "Loading State")
@Composable
private fun ShowOfferDetailsLoadingPreview(){
    // Previews pass a null view model and no-op callbacks. The scroll-to-bottom effect still runs
    // in a preview, but it has nothing to call.
    Content(uiModel = staticUiModelForLoading, mainActivityViewModel = null, onScrolledToBottom = {}, onOfferDetailsTryAgainLinkClicked = {}, onEligibleItemsTryAgainLinkClicked = {})
}

@Preview(name = "Success State")
@Composable
private fun ShowOfferDetailsSuccessPreview(){
    // This uses Success() with its default arguments, so what the item lists show depends on those
    // defaults in OfferDetailsApiState.
    Content(uiModel = staticUiModelForSuccess, mainActivityViewModel = null, onScrolledToBottom = {}, onOfferDetailsTryAgainLinkClicked = {}, onEligibleItemsTryAgainLinkClicked = {})
}

@Preview(name = "Error State")
@Composable
private fun ShowOfferDetailsErrorPreview(){
    Content(uiModel = staticUiModelForError, mainActivityViewModel = null, onScrolledToBottom = {}, onOfferDetailsTryAgainLinkClicked = {}, onEligibleItemsTryAgainLinkClicked = {})
}

@Preview(name = "Eligible Items Header")
@Composable
private fun ShowEligibleItemsHeaderPreview(){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BuyXGetYEligibleItemsHeader(stringResource(R.string.header_items_to_buy))
    }
}

@Preview(name = "Horizontal Eligible Items Loading State")
@Composable
private fun ShowHorizontalEligibleItemsLoadingStatePreview(){
    HorizontalEligibleItemsLoadingState()
}

@Preview(name = "Vertical Eligible Items Loading State")
@Composable
private fun ShowVerticalEligibleItemsLoadingStatePreview(){
    VerticalEligibleItemsLoadingState()
}

@Preview(name = "Eligible Items Api Error State")
@Composable
private fun ShowApiErrorStatePreview(){
    ApiErrorState {

    }
}

// Private Constants
private val staticUiModelForLoading = NewOfferDetailsUiModel(
    offerId = "Offer1",
    offerName = "Combo | Buy 2 get $3 OFF",
    expiry = "10/20/24",
    expiresText = "Expires: 10/20/24",
    description = "Limit 1 per cart.",
    offerType = OfferType.BUY_X_GET_Y,
    apiState = OfferDetailsApiState.Loading
)

/**
 * Same sample offer as the loading model, changing only apiState. Keeping the other fields equal
 * lets the three previews be compared side by side.
 */
private val staticUiModelForSuccess = NewOfferDetailsUiModel(
    offerId = "Offer1",
    offerName = "Combo | Buy 2 get $3 OFF",
    expiry = "10/20/24",
    expiresText = "Expires: 10/20/24",
    description = "Limit 1 per cart.",
    offerType = OfferType.BUY_X_GET_Y,
    apiState = OfferDetailsApiState.Success()
)

/**
 * Sample for the Error preview; Content shows the header above the retry block.
 */
private val staticUiModelForError = NewOfferDetailsUiModel(
    offerId = "Offer1",
    offerName = "Combo | Buy 2 get $3 OFF",
    expiry = "10/20/24",
    expiresText = "Expires: 10/20/24",
    description = "Limit 1 per cart.",
    offerType = OfferType.BUY_X_GET_Y,
    apiState = OfferDetailsApiState.Error
)
