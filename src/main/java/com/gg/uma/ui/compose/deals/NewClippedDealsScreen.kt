/*
 * Renders the clipped-deals tab from the view model's state flows. It shows a spinner while
 * loading, an empty screen with an explore button, or a pull-to-refresh list of deal cards. Each
 * card can expand into its eligible items, and their own load state picks one of three views: a
 * shimmer row, a product grid with an optional view-all link, or an error message with an
 * offer-details span. The list's scroll position drives a count row that appears once the list
 * leaves the top, and is also passed to the caller's callback. Three shared focus requesters plus
 * one per card steer focus after a link click or a scroll, guided by the view model's
 * focusItemIndex and refreshFocus values.
 */
package com.gg.uma.ui.compose.deals

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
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
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsUiState
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelV2
import com.gg.uma.feature.wallet.viewmodel.EligibleItemsUiState
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardShimmerContent
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme
import java.util.HashMap
import kotlinx.coroutines.delay

/**
 * Collects every view model flow as Compose state, so each emission recomposes this function and
 * runs the dispatch on clippedUiState again. Any state other than Loading, Success or Empty falls
 * into the empty else branch and draws nothing.
 */
@Composable
fun NewClippedDealsScreen(
    clippedDealsViewModel: ClippedDealsViewModelV2,
    mainActivityViewModel: MainActivityViewModel,
    onScrollPositionChanged: (Boolean) -> Unit
) {

    val clippedUiState by clippedDealsViewModel.newClippedDealsUiState.collectAsState()

    val refreshState by clippedDealsViewModel.refreshState.collectAsState()

    // The map is keyed by each deal's getUniqueDealIdForHashmap() value and read per card further
    // down. A deal with no entry counts as collapsed.
    val eligibleItemsExpandableStateList by clippedDealsViewModel.eligibleItemsExpandableStateMap.collectAsState()

    // Holds the per-deal load state of eligible items under the same key. A deal with no entry
    // keeps its eligible-items section hidden, even when expanded.
    val eligibleItemsUiStates: HashMap<String, EligibleItemsUiState> by
    clippedDealsViewModel.eligibleItemsUiStatesMap.collectAsState()

    // This value and refreshFocus stay as State objects and are read through .value at the call
    // below, so their current values reach the list on each recomposition.
    val focusItemIndex = clippedDealsViewModel.focusItemIndex.collectAsState()

    val refreshFocus = clippedDealsViewModel.refreshFocus.collectAsState()

    // Remembered so the same three requesters survive recomposition. They are shared by every
    // card: the first two go to each NewClippedDealCard and the third to each expanded card's
    // view-all link.
    val ruFirst = remember { FocusRequester() }
    val ruSecond = remember { FocusRequester() }
    val ruThird = remember { FocusRequester() }

    // The Triple is rebuilt on every recomposition, but it wraps the remembered requesters, so the
    // instances it passes down stay the same.
    val focusTriple = Triple(ruFirst, ruSecond, ruThird)

    LogAdapter.debug(
        TAG,
        "Collected (refreshState = ${refreshState}) in NewClippedDealsScreen Composable***"
    )
    LogAdapter.debug(
        TAG,
        "Collected (eligibleItemsUiState = ${eligibleItemsUiStates}) in NewClippedDealsScreen Composable***"
    )
    when (clippedUiState) {
        ClippedDealsUiState.Loading -> {
            LoadingScreen()
        }

        is ClippedDealsUiState.Success -> {
            // The explicit cast is needed because clippedUiState is a delegated property, and
            // Kotlin does not smart-cast delegated properties. refreshState is passed positionally
            // as isRefreshing, and a pull gesture calls refreshClippedDeals(true).
            PullToRefreshClippedDealsList(
                clippedUiState = ((clippedUiState) as ClippedDealsUiState.Success).uiModels,
                refreshState,
                onRefresh = { clippedDealsViewModel.refreshClippedDeals(true) },
                onScrollPositionChanged = { isScrolledToTheTop ->
                    onScrollPositionChanged(isScrolledToTheTop)
                },
                eligibleItemsExpandableState = eligibleItemsExpandableStateList,
                eligibleItemsListUiState = eligibleItemsUiStates,
                focusedItemIndex = focusItemIndex.value,
                focusRequesters = focusTriple,
                refreshFocus = refreshFocus.value,
                clickedType = clippedDealsViewModel.getOnItemClickedType(),
                mainActivityViewModel = mainActivityViewModel,
                onLinkClick = { uiModel, clickableLinkType, index ->
                    clippedDealsViewModel.handleLinkClick(uiModel, clickableLinkType, index)
                }
            )
        }

        // The only action on this screen is handed to the view model's onExploreDealsClick.
        ClippedDealsUiState.Empty -> {
            EmptyClippedDealsScreen(
                onExploreDealsClick = { clippedDealsViewModel.onExploreDealsClick() }
            )
        }

        else -> {}
    }
}

/**
 * Centers an image, a title, a description and a button in the full area. The bottom padding is
 * space900, the same bottom padding the deals list uses.
 */
@Composable
private fun EmptyClippedDealsScreen(onExploreDealsClick: () -> Unit) {
    LogAdapter.debug(TAG, "Show EmptyScreen")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = PDSGlobal.space900),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null contentDescription marks the basket image as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ic_empty_basket),
                contentDescription = null,
                modifier = Modifier.size(PDSGlobal.sizeWidth1100)
            )
            Spacer(modifier = Modifier.height(PDSGlobal.space1100))
            PDSText(
                content = stringResource(R.string.title_no_clipped_deals_new),
                size = TextToken.Size.XLarge,
                weight = TextToken.Weight.SemiBold,
            )
            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight100))
            PDSText(
                content = stringResource(R.string.description_no_clipped_deals),
                size = TextToken.Size.Large,
                weight = TextToken.Weight.Regular,
            )
            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight200))
            PDSButton(
                onClick = onExploreDealsClick,
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.MEDIUM,
                variant = PDSButtonVariant.FILLED,
                label = stringResource(R.string.title_explore_deals)
            )
        }
    }
}

@Preview(showBackground = true, name = "Empty Clippeds Deals Screen")
@Preview(showBackground = true, name = "Empty Clippeds Deals Screen", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ShowEmptyScreenPreview() {
    // Previews in light and night modes; the button only logs a verbose message.
    EmptyClippedDealsScreen(onExploreDealsClick = { LogAdapter.verbose("Preview", "Explore Deals clicked") })
}

/**
 * Fills the available space and centers a spinner with an empty contentDescription on a white
 * background token.
 */
@Composable
private fun LoadingScreen() {
    LogAdapter.debug(TAG, "Show LoadingScreen")
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center // Center content in the Box
    ) {
        PDSSpinnerIndicator(
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = "",
        )
    }
}

/**
 * Draws the count row, the refresh spinner and the lazy list of deal cards, each optionally
 * followed by its eligible items. It also runs the focus effects for scrolling and link clicks.
 * Expansion and eligible-items state are looked up per card by its unique deal id.
 */
@Composable
private fun PullToRefreshClippedDealsList(
    clippedUiState: List<NewClippedDealCardUiModel>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onScrollPositionChanged: (Boolean) -> Unit,
    eligibleItemsExpandableState: HashMap<String, Boolean>,
    eligibleItemsListUiState: HashMap<String, EligibleItemsUiState>,
    focusedItemIndex: Int,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    refreshFocus: Boolean,
    clickedType: ClickableLinkType,
    mainActivityViewModel: MainActivityViewModel,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit

) {
    LogAdapter.debug(TAG, "Show ClippedDealsList composable****** uiModelList---> $clippedUiState") ;

    LogAdapter.debug("", "uiModelList: $clippedUiState")

    // One list state is shared by top-of-list detection, the scroll focus effects and
    // PullToRefreshLazyColumn, so all three see the same scroll position.
    val listState = rememberLazyListState()

    // derivedStateOf limits recomposition to the moments when the Boolean result flips, rather
    // than every scroll offset change.
    val isScrolledToTheTop by remember {
        derivedStateOf { isScrolledToTop(listState) }
    }
    val focusManager = LocalFocusManager.current

    // Keyed on the list size only. A new list of the same size reuses the existing requesters,
    // while a size change rebuilds them, one per card and aligned by index.
    val focusRequesterList = remember(clippedUiState.size) {
        clippedUiState.map { FocusRequester() }
    }

    LogAdapter.debug(TAG, "isScrolledToTheTop: $isScrolledToTheTop")
    // Runs on every recomposition of this function, not only when the value changes, so the caller
    // can receive the same value several times in a row.
    onScrollPositionChanged(isScrolledToTheTop)

    // These effects are set up only when Utils.isAdaEnabled() returns true at composition time.
    if (Utils.isAdaEnabled()) {
        // The effect restarts each time scrolling starts or stops. When scrolling starts, focus is
        // cleared with force = true, which clears it even if the focused node would otherwise keep
        // it.
        LaunchedEffect(listState.isScrollInProgress) {
            if (listState.isScrollInProgress) {
                focusManager.clearFocus(force = true)
            }
        }

        // Wrapping the index in derivedStateOf means the effect key below changes only when the
        // first visible item changes, not on every offset.
        val firstVisibleItemIndex = remember {
            derivedStateOf {
                listState.firstVisibleItemIndex
            }
        }

        // After a scroll, focus moves to the card that is now first visible. The bounds check
        // skips indices the requester list does not cover; for example, index 5 with 3 requesters
        // does nothing.
        LaunchedEffect(firstVisibleItemIndex.value) {
            val index = listState.firstVisibleItemIndex
            if (index >= 0 && index < focusRequesterList.size) {
                focusRequesterList[index].requestFocus()
            }
        }
    }

    // This infra is only to steer focus on clicked links
    // when CTAs clicks on deal card are handled in handleLinkClick method
    // Do not use for any other interaction
    if (refreshFocus) {
        // Keyed on focusedItemIndex, so the effect runs again only when that index changes;
        // clicking twice on the same card does not refocus. A negative index means there is no
        // target. The wait uses PDSGlobal.animationDelay200 as milliseconds. Then OFFER_DETAILS
        // focuses the first requester, OFFER_DETAILS_LINK the second and VIEW_ALL_ELIGIBLE_ITEMS
        // the third.
        LaunchedEffect(focusedItemIndex) {
            if (focusedItemIndex >= 0) {
                delay(PDSGlobal.animationDelay200.toLong())
                when (clickedType) {
                    ClickableLinkType.OFFER_DETAILS -> focusRequesters.first.requestFocus()
                    ClickableLinkType.OFFER_DETAILS_LINK -> focusRequesters.second.requestFocus()
                    ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS -> focusRequesters.third.requestFocus()
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The row receives the full card count and appears only while the list is scrolled away
        // from its top.
        ClippedDealsCountRow(clippedDealsCount = clippedUiState.size, isScrolledToTop = isScrolledToTheTop)
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Only while a refresh runs and the list is off its top, a sizeHeight700 gap is
                // placed above the refresh spinner.
                if (!isScrolledToTheTop && isRefreshing) {
                    Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight700))
                }

                // The spinner animates in and out with isRefreshing and pushes the list down while
                // it is visible.
                AnimatedVisibility(
                    visible = isRefreshing
                ) {
                    TopPullToRefreshLoadingSpinner()
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The content lambda runs once per visible item. It looks up that card's
                    // expansion flag and eligible-items state, draws the card and a divider, and
                    // draws the eligible-items section when the card is expanded and its state
                    // exists.
                    PullToRefreshLazyColumn(
                        items = clippedUiState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = PDSGlobal.space900),
                        reverseLayout = false,
                        onRefresh = onRefresh,
                        lazyListState = listState,
                        content = { index, model ->

                        val isExpanded =
                            eligibleItemsExpandableState.getOrDefault(model.getUniqueDealIdForHashmap(), false)
                        val eligibleItemsUiState: EligibleItemsUiState? = eligibleItemsListUiState[model.getUniqueDealIdForHashmap()]

                        val requester = if (index in 0..focusRequesterList.lastIndex) {
                            focusRequesterList[index]
                        } else {
                            // For an index outside the remembered list, a new requester is created
                            // on each recomposition. The scroll focus effect never targets it.
                            FocusRequester()
                        }

                        NewClippedDealCard(
                            uiModel = model,
                            isExpanded = isExpanded,
                            onLinkClick = { clippedUiModel, clickableLinkType, viewType ->
                                onLinkClick(
                                    clippedUiModel,
                                    clickableLinkType,
                                    viewType
                                )
                            },
                            focusRequesters = Pair(focusRequesters.first, focusRequesters.second),
                            requester,
                            focusedItemIndex,
                            index,

                        )
                        HorizontalDivider(
                            color = PDSGlobal.colorGeneralGrey30, // grey divider line
                            thickness = PDSGlobal.borderWidth100
                        )
                        androidx.compose.animation.AnimatedVisibility(
                            visible = isExpanded && eligibleItemsUiState != null
                        ) {
                            // Every expanded card binds its view-all link to the same shared third
                            // requester. The link is focusable only on the card whose index equals
                            // focusedItemIndex.
                            EligibleItemsStatesUi(
                                eligibleItemsUiState = eligibleItemsUiState,
                                uiModel = model,
                                index = index,
                                focusedItemIndex = focusedItemIndex,
                                focusRequester = focusRequesters.third,
                                mainActivityViewModel = mainActivityViewModel,
                                onLinkClick = { uiModel, clickableLinkType, viewType ->
                                    onLinkClick(
                                        uiModel,
                                        clickableLinkType,
                                        viewType
                                    )
                                }
                            )
                        }
                    }
                    )
                }
            }
        }
    }
}

/**
 * Chooses the eligible-items view from the load state. Loading shows a shimmer row, Success shows
 * the grid, Empty only logs, and Error shows the error message. A null state falls into the else
 * branch and renders nothing.
 */
@Composable
private fun EligibleItemsStatesUi(
    eligibleItemsUiState: EligibleItemsUiState?,
    uiModel: NewClippedDealCardUiModel,
    index: Int,
    focusedItemIndex: Int,
    focusRequester: FocusRequester,
    mainActivityViewModel: MainActivityViewModel,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit
) {
    LogAdapter.debug(TAG, "Inside EligibleItemsStatesUi *** eligibleItemsUiState = $eligibleItemsUiState")
    when (eligibleItemsUiState) {
        EligibleItemsUiState.Loading -> {
            LogAdapter.debug(TAG, "EligibleItemsGrid Loading***")
            EligibleItemsLoadingState()
        }

        is EligibleItemsUiState.Success -> {
            LogAdapter.debug(TAG, "EligibleItemsGrid Success@@@")
            // The card's list index is passed on as viewType. It is later compared with
            // focusedItemIndex and returned through onLinkClick.
            EligibleItemsSuccessState(
                eligibleItemsUiState,
                onLinkClick,
                uiModel,
                index,
                focusedItemIndex,
                focusRequester,
                mainActivityViewModel
            )
        }

        EligibleItemsUiState.Empty -> {
            LogAdapter.debug(TAG, "EligibleItemsGrid Empty###")
        }

        is EligibleItemsUiState.Error -> {
            LogAdapter.debug(TAG, "EligibleItemsGrid Error!!!")
            EligibleItemsErrorState(uiModel, index, onLinkClick)
        }

        else -> {}
    }
}

/**
 * Shows the loaded products in a non-scrolling grid under a divider. When the deal has more
 * eligible items than CLIPPED_DEALS_LIST_ROW_SIZE, a centered view-all link reports
 * VIEW_ALL_ELIGIBLE_ITEMS with the card index.
 */
@Composable
private fun EligibleItemsSuccessState(
    eligibleItemsSuccessState: EligibleItemsUiState.Success,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit,
    clippedDealCardUiModel: NewClippedDealCardUiModel,
    viewType: Int,
    focusedItemIndex: Int,
    eligibleItemsClickFocusRequester: FocusRequester,
    mainActivityViewModel: MainActivityViewModel,
) {
    LogAdapter.debug(
        TAG,
        "Inside EligibleItemsSuccessState *** productListResults size = ${eligibleItemsSuccessState.productModelsStateList.size} " +
        "totalEligibleItems = ${eligibleItemsSuccessState.totalEligibleItems}"
    )

    val context = LocalContext.current
    // The composition's context must be a MainActivity, because its productListener feeds the
    // grid; any other context fails this cast with ClassCastException. The cast result is
    // remembered, so it happens only once per composition.
    val mainActivity = remember { context as MainActivity }

    Column {
        // A non-scrollable grid type is used because the grid sits inside a LazyColumn item, where
        // a nested scrollable list in the same direction cannot be measured. Product actions are
        // enabled and the list state is IDLE.
        LoadProductListResultsToUi(
            ProductCardItemWrapper.updateLoadProductListResultsConfig(
                productListResults = eligibleItemsSuccessState.productModelsStateList,
                productCardType = ProductCardType.NON_SCROLLABLE_GRID,
                enableActions = true,
                productListState = ProductListState.IDLE
            ),
            mainActivityViewModel,
            mainActivity.productListener,
            null,
        )
        HorizontalDivider(
            color = PDSGlobal.colorGeneralGrey30, // grey divider line
            thickness = PDSGlobal.borderWidth100
        )
        // The check uses the total count, not the size of the loaded list. For example, 7 eligible
        // items shows the link and its divider, while 6 shows neither.
        if (eligibleItemsSuccessState.totalEligibleItems > CLIPPED_DEALS_LIST_ROW_SIZE) {
            PDSLink(
                text = stringResource(
                    R.string.eligible_items_count,
                    eligibleItemsSuccessState.totalEligibleItems.toString()
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PDSGlobal.space300)
                    .focusRequester(eligibleItemsClickFocusRequester)
                    .focusable(enabled = (viewType == focusedItemIndex)),
                color = LinkToken.Color.Primary,
                weight = LinkToken.Weight.SemiBold,
                size = LinkToken.Size.Medium,
                textAlign = TextAlign.Center,
                onClick = {
                    onLinkClick(
                        clippedDealCardUiModel,
                        ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS,
                        viewType
                    )

                }
            )
            HorizontalDivider(
                color = PDSGlobal.colorGeneralGrey30, // grey divider line
                thickness = PDSGlobal.borderWidth100
            )

        }
    }
}

/**
 * Shows a basket icon and a sentence whose offer-details phrase is underlined, padded above and
 * below and closed by a divider. Tapping the text reports OFFER_DETAILS with the card index.
 */
@Composable
private fun EligibleItemsErrorState(
    clippedDealCardUiModel: NewClippedDealCardUiModel,
    viewType: Int,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight900))
        // focusable(false) keeps focus off the icon. clearAndSetSemantics replaces its semantics
        // with only a state description read from the icon string and an empty content
        // description.
        Image(
            painter = painterResource(R.drawable.ic_empty_basket),
            contentDescription = "",
            modifier = Modifier
                .size(PDSGlobal.sizeHeight1100)
                .focusable(false)
                .clearAndSetSemantics {
                    stateDescription = BannerUtils.getString(R.string.icon)
                    contentDescription = ""
                }
        )

        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight800))

        val firstPartText = stringResource(R.string.clipped_deals_eligible_items_error)
        // The phrase is lowercased before it is searched for in the sentence. The split below is
        // case-sensitive, so this lowercase form must occur in the first string.
        val secondPartText = stringResource(R.string.offer_detail).lowercase()

        // Split the text into three parts using the clickable section
        val eligibleErrorText = buildEligibleItemsErrorText(firstPartText, secondPartText)

        // Fixed text style for the error sentence: centered, weight 400, a fixed line height of
        // 17.4 sp, and the Nunito Sans family.
        val eligibleItemsErrorClickableTextStyle = TextStyle(
            color = PDSGlobal.colorGeneralBlackA100,
            fontSize = PDSGlobal.fontSize100,
            fontWeight = FontWeight(PDSGlobal.fontWeight400), // Set the font weight to 400
            fontFamily = FontFamily.nunitoSans,
            textAlign = TextAlign.Center, // Align text alignment
            lineHeight = 17.4.sp
        )
        // A tap anywhere in the text reports OFFER_DETAILS, not only a tap on the underlined span,
        // because onClick ignores the character offset. The clickable modifier adds the same
        // action to the node's semantics.
        ClickableText(
            text = eligibleErrorText,
            modifier = Modifier
                .semantics {
                    // String interpolation of an AnnotatedString yields its plain text, so the
                    // description reads the whole sentence followed by the button description
                    // string.
                    contentDescription = buildString {
                        append("$eligibleErrorText ")
                        append(BannerUtils.getString(R.string.button_description))
                    }
                }
                .clickable(onClick = {
                    onLinkClick(
                        clippedDealCardUiModel,
                        ClickableLinkType.OFFER_DETAILS,
                        viewType
                    )
                }),
            style = eligibleItemsErrorClickableTextStyle,
            onClick = {
                onLinkClick(
                    clippedDealCardUiModel,
                    ClickableLinkType.OFFER_DETAILS,
                    viewType
                )
            }
        )
        Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight900))
        HorizontalDivider(
            color = PDSGlobal.colorGeneralGrey30, // grey divider line
            thickness = PDSGlobal.borderWidth100
        )
    }
}

/**
 * Splits the sentence around the phrase and rebuilds it with the phrase underlined in the primary
 * color, wrapped in a string annotation tagged with the phrase itself. For example, "See X here"
 * split on "X" gives ["See ", " here"]. The phrase must occur in the sentence; otherwise the split
 * returns one part and parts[1] throws. Text after a second occurrence is dropped. It is a
 * composable because it reads a PDSTheme color.
 */
@Composable
private fun buildEligibleItemsErrorText(firstPartText: String, secondPartText: String): AnnotatedString {
    val parts = firstPartText.split(secondPartText)
    return buildAnnotatedString {
        append(parts[0])
        pushStringAnnotation(tag = secondPartText, annotation = secondPartText)
        withStyle(
            style = SpanStyle(
                color = PDSTheme.colorForegroundPrimary,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(secondPartText.lowercase())
        }
        pop()
        append(parts[1])
    }
}

/**
 * Two shimmer product cards share the row width equally, separated by space100, with the row
 * height capped at sizeHeightMinH2400.
 */
@Composable
private fun EligibleItemsLoadingState() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = PDSGlobal.sizeHeightMinH2400)
            .padding(
                start = PDSGlobal.space200,
                top = PDSGlobal.space100,
                end = PDSGlobal.space200,
                bottom = PDSGlobal.space100
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        PDSShimmerContainer(modifier = Modifier.weight(1F), showShimmer = true, content = {
            ProductCardShimmerContent()
        })
        Spacer(modifier = Modifier.width(PDSGlobal.space100))
        PDSShimmerContainer(modifier = Modifier.weight(1F), showShimmer = true, content = {
            ProductCardShimmerContent()
        })
    }
}

/**
 * True only when the first item is index 0 with zero offset. For example, index 0 with offset 12
 * returns false.
 */
private fun isScrolledToTop(listState: LazyListState): Boolean {
    return listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
}

/**
 * The same modifier is applied to both the Box and the spinner, so any caller-supplied modifier
 * takes effect twice.
 */
@Composable
internal fun TopPullToRefreshLoadingSpinner(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space400),
        contentAlignment = Alignment.TopCenter
    ) {
        PDSSpinnerIndicator(
            modifier = modifier,
            contentDescription = "",
        )
    }
}

/**
 * Appears only while the list is off its top. Its shadow elevation animates over
 * animationDuration300 toward shadowHighBottomY while scrolled and toward shadowHighBottomX at the
 * top, so while the row is visible it mostly sits at the Y value.
 */
@Composable
private fun ClippedDealsCountRow(clippedDealsCount: Int, isScrolledToTop: Boolean) {
    // Elevation of the count row animates with the list's scroll position
    val animatedElevation by animateFloatAsState(
        targetValue = if (isScrolledToTop) PDSGlobal.shadowHighBottomX else PDSGlobal.shadowHighBottomY,
        animationSpec = tween(durationMillis = PDSGlobal.animationDuration300),
        label = "AnimatedElevation"
    )
    AnimatedVisibility(
        visible = !isScrolledToTop,
        modifier = Modifier.fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = PDSGlobal.space200),
            color = PDSGlobal.colorGeneralWhiteA100,
            shadowElevation = animatedElevation.dp
        ) {
            // The count is shown as a bare number with no label.
            PDSText(
                content = clippedDealsCount.toString(),
                size = TextToken.Size.Large,
                weight = TextToken.Weight.SemiBold,
            )
        }
    }
}

/**
 * Previews the error state in light and night modes, using a sample bonus-path deal and a no-op
 * link handler.
 */
@Preview(showBackground = true, name = "Eligible Items Error State")
@Preview(showBackground = true, name = "Eligible Items Error State", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ShowEligibleItemsErrorStatePreview() {
    EligibleItemsErrorState(
        clippedDealCardUiModel = NewClippedDealCardUiModel(
            dealId = "123",
            dealTagType = DealTagType.NONE,
            dealImageUrl = "https://images.deals.example/image/970592650",
            priceText = "\$1.00 off when you buy 2. Limit 1. \$1.00 off when you buy 2. Limit 1.",
            dealName = "Oreo cookies Oreo cookies Oreo cookies Oreo cookies Oreo cookies ",
            description = "",
            expiresText = "Expires 10/20",
            expiringSoonLabelText = "Expires in 2 days",
            dealType = DealType.BONUS_PATH_CONTINUITY,
            bonusPathState = BonusPathState.IN_PROGRESS,
            bonusPathChallengeText = "2 / 4",
            challengePercentage = 50.0,
        ),
        viewType = 0,
        onLinkClick = { _, _, _ -> }
    )
}

/**
 * Eligible-items threshold above which the view-all link and its divider are shown.
 */
private const val CLIPPED_DEALS_LIST_ROW_SIZE = 6
/**
 * Log tag used by the debug calls in this file, except for the one untagged uiModelList log.
 */
private const val TAG = "new_clipped_deals"
