/*
 * Renders the reward points history screen: a header, a paged list of point transactions read from
 * the view model, and overlays for loading, empty, error and page-load failure.
 * RewardsPointsHistoryScreen reads the list, state, totals and texts, works out which parts are
 * visible and passes them to ShowRsPointsHistoryList, which builds the rows and a trailing item
 * holding the load-more button and footer. One lambda that calls getRewardPointsHistoryData serves
 * load-more and both retries. Each row merges into one spoken description while its inner texts
 * clear their semantics, and one remembered FocusRequester ties rows, button and dialog together.
 */
package com.gg.uma.feature.reward.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.gg.uma.api.model.reward.ReceiptInfo
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.reward.uimodel.RewardsHistoryListState
import com.gg.uma.feature.reward.uimodel.RsHistoryListItemUiModel
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.viewmodel.RewardsPointsHistoryViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

import compose.PDSGlobal

import androidx.compose.ui.text.buildAnnotatedString

import kotlin.jvm.internal.Ref

/**
 * Top-level screen. With a null viewModel every value below is null, so only the header is drawn,
 * with empty texts, because the list block needs a non-null rsHistoryDataList.
 */
@Composable
fun RewardsPointsHistoryScreen(
    viewModel: RewardsPointsHistoryViewModel?,
    clickListener: (RewardsHistoryClickAction) -> Unit = {}
) {
    Column (
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each of these is null when viewModel is null; the consumers below turn null into empty
        // text or a disabled button.
        val screenData = viewModel?.getRsHistoryUiModel()
        val rsHistoryDataList = viewModel?.rsHistoryDataList
        val rsHistoryDataListState = viewModel?.rsHistoryDataListState
        val totalElements = viewModel?.totalElements
        // The rows are hidden only for EMPTY and ERROR. For LOADING and PAGINATION_ERROR the
        // loaded rows stay visible under the spinner or dialog, and a null state also keeps them
        // visible.
        val hidePointsHistoryRV = rsHistoryDataListState == RewardsHistoryListState.EMPTY ||
                rsHistoryDataListState == RewardsHistoryListState.ERROR
        // Footer is visible once the loaded list matches the total, or when items exist without a positive total
        val textShowEndOfPointsHistoryVisible = viewModel?.rsHistoryDataList?.size == viewModel?.totalElements ||
                ((viewModel?.rsHistoryDataList?.size ?: 0) > 0 && (viewModel?.totalElements ?: 0) <= 0)
        val ctaText = viewModel?.getShowXMoreRowsCtaText()
        val footerText = screenData?.footerTitle
        // The header is drawn first, above the list, even when there is no list data.
        SetUpToolBar(clickListener, screenData?.title, screenData?.headerTitle)
        // When the list is null nothing renders below the header, not even the loading, empty or
        // error views, because those live inside ShowRsPointsHistoryList.
        rsHistoryDataList?.let {
            ShowRsPointsHistoryList(
                clickListener,
                it,
                rsHistoryDataListState,
                totalElements,
                textShowEndOfPointsHistoryVisible,
                footerText,
                ctaText,
                {
                    // This one lambda is the load-more action, the full-screen retry and the
                    // pagination-dialog retry. Each of them calls getRewardPointsHistoryData on
                    // the current view model.
                    viewModel?.getRewardPointsHistoryData()
                },
                screenData,
                hidePointsHistoryRV
            )
        }
    }
}

/**
 * Header with a centered subtitle under it. A null title or headerTitle shows as empty text, and
 * the back action sends NavigateBack to clickListener.
 */
@Composable
fun SetUpToolBar(clickListener: (RewardsHistoryClickAction) -> Unit = {}, title: String?, headerTitle: String?) {
    PDSL2Header(
        title = buildAnnotatedString {
            append(title ?: "")
        },
        onBackAction = { clickListener(RewardsHistoryClickAction.NavigateBack) })
    PDSText(
        text = headerTitle ?: "",
        modifier = Modifier.padding(
            horizontal = PDSGlobal.space800
        ),
        alignment = TextAlign.Center,
        color = TextToken.Color.NeutralLow,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.Regular,
        lineHeight = PDSGlobal.fontLineHeight50.em
    )
}

/**
 * Draws the full-screen empty layout when both flags are false. Either flag switches to a compact
 * layout with a smaller image, a small button and tighter padding. Extra top padding is added only
 * for the tabbed carousel.
 */
@Composable
fun EmptyState(
    rsHistoryUiModel: RsHistoryUiModel?,
    isBoostPointsEmptyState: Boolean = false,
    isTabbedRewardCarouselEmptyState: Boolean = false,
    onClick: (() -> Unit) = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(top = if (isTabbedRewardCarouselEmptyState) PDSGlobal.space500 else PDSGlobal.space0),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width and height use the same dimension resource, so the image is square. The resource
        // is 64 for the compact case and 128 for the full layout, taken from two different
        // resource packages.
        PDSImage(
            modifier = Modifier
                .width(dimensionResource(id = if (isBoostPointsEmptyState || isTabbedRewardCarouselEmptyState) com.dornerel.andztp.R.dimen.width_64 else R.dimen.width_128 ))
                .height(dimensionResource(id = if (isBoostPointsEmptyState || isTabbedRewardCarouselEmptyState) com.dornerel.andztp.R.dimen.width_64 else R.dimen.width_128 )),
            imageUrl = rsHistoryUiModel?.emptyImageUrl ?: "",
            contentDescription = "",
        )
        // The full layout always draws the title and subtitle, even when they are empty strings,
        // and limits the title to one line.
        if (!isBoostPointsEmptyState && !isTabbedRewardCarouselEmptyState) {
            val emptyTitle = rsHistoryUiModel?.emptyTitle ?: ""
            PDSHeading(
                text = buildAnnotatedString { append(emptyTitle) },
                modifier = Modifier
                    .padding(top = PDSGlobal.space600, bottom = PDSGlobal.space200),
                alignment = TextAlign.Center,
                size = HeadingToken.Size.XSmall,
                maxLines = 1,
            )
            val emptySubTitle = rsHistoryUiModel?.emptySubTitle ?: ""
            PDSText(
                text = emptySubTitle,
                modifier = Modifier.padding(horizontal = PDSGlobal.space600),
                alignment = TextAlign.Center,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.Regular,
                lineHeight = PDSGlobal.fontSize500,
            )
        } else {
            // The compact layout draws the title and subtitle only when they are not blank, so a
            // missing text leaves no gap.
            val emptyTitle = rsHistoryUiModel?.emptyTitle ?: ""
            val emptySubTitle = rsHistoryUiModel?.emptySubTitle ?: ""
            if (emptyTitle.isNotBlank()) {
                val title = emptyTitle
                // The spoken title equals the visible text. It is marked as a heading only for the
                // tabbed carousel, not for the boost-points case.
                val cd: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = {
                    contentDescription = title
                    if (isTabbedRewardCarouselEmptyState)
                        heading()
                }
                Text(
                    text = emptyTitle,
                    modifier = Modifier.padding(top = PDSGlobal.space400).semantics(mergeDescendants = false, cd),
                    style = TextStyle(
                        color = Color(
                            BannerUtils.getColor(
                                R.color.n800_brown_regular
                            )
                        ),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.poppins,
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontSize = PDSGlobal.fontSize200,
                        lineHeight = 18.2.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    ),
                )
            }
            if (emptySubTitle.isNotBlank()) {
                Text(
                    text = emptySubTitle,
                    modifier = Modifier.padding(
                        start =  65.dp,
                        end = 65.dp,
                        top = 10.dp),
                    style = TextStyle(
                        color = Color(
                            BannerUtils.getColor(
                                R.color.neutral_coffee_grey_text_color
                            )
                        ),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.nunitoSans,
                        fontWeight = FontWeight(PDSGlobal.fontWeight400),
                        fontSize = PDSGlobal.fontSize200,
                        lineHeight = 20.3.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    ),
                )
            }
        }
        // The button label comes from emptyCtaLink and is empty when that is null.
        PDSButton(
            label = rsHistoryUiModel?.emptyCtaLink ?: "",
            modifier = Modifier
                .align(
                    Alignment.CenterHorizontally,
                )
                .padding(
                    top = if (isBoostPointsEmptyState || isTabbedRewardCarouselEmptyState) PDSGlobal.space400 else PDSGlobal.space600,
                    bottom = if (isBoostPointsEmptyState || isTabbedRewardCarouselEmptyState) PDSGlobal.space400 else PDSGlobal.space0
                ),
            size = if (isBoostPointsEmptyState || isTabbedRewardCarouselEmptyState) PDSButtonSize.SMALL else PDSButtonSize.LARGE,

            variant = PDSButtonVariant.FILLED,
            onClick = {
                if (isTabbedRewardCarouselEmptyState) {
                    // Only the tabbed carousel passes the click to its caller. Every other case
                    // ignores onClick and navigates home through HomeFragment's static members.
                    onClick()
                } else {
                    // The boost flag is recorded on HomeFragment before navigating. If
                    // dashBoardFragment is null the flag is still set, but no navigation happens.
                    HomeFragment.setFromBoostYourPointsCarouselEmptyCTA(isBoostPointsEmptyState)
                    HomeFragment.dashBoardFragment?.navigateToHomeFromRewards()
                }
            },
        )
    }
}

/**
 * Draws either a full-screen error (the default) or a compact tabbed-carousel error, and both end
 * with one button that calls apiCall. Only the compact variant makes the column, the texts and the
 * button focusable; the image is never focusable.
 */
@Composable
fun ErrorState(rsHistoryUiModel: RsHistoryUiModel?, isFromTabbedRewardCarousel: Boolean = false, apiCall: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(vertical = if (isFromTabbedRewardCarousel) PDSGlobal.space200 else PDSGlobal.space0)
            .focusable(isFromTabbedRewardCarousel),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PDSImage(
            modifier = Modifier
                .size(if (isFromTabbedRewardCarousel) PDSGlobal.sizeWidth1100 else PDSGlobal.sizeWidth1600)
                .focusable(false),
            imageUrl = rsHistoryUiModel?.errorImageUrl ?: "",
            contentDescription = "",
        )
        // In the compact layout the title and subtitle appear only when not blank. Here the title
        // is always a heading, unlike EmptyState, where that depends on the carousel flag.
        if (isFromTabbedRewardCarousel) {
            val errorTitle = rsHistoryUiModel?.errorTitle ?: ""
            val errorSubTitle = rsHistoryUiModel?.errorSubTitle ?: ""
            if (errorTitle.isNotBlank()) {
                val title = errorTitle
                val cd: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = {
                    contentDescription = title
                    heading()
                }

                Text(
                    modifier = Modifier
                        .focusable(true)
                        .semantics(mergeDescendants = false, cd)
                        .padding(top = PDSGlobal.space400),
                    text = buildAnnotatedString { append(errorTitle) },
                    style = TextStyle(
                        color = Color(
                            BannerUtils.getColor(
                                R.color.n800_brown_regular
                            )
                        ),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.poppins,
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontSize = PDSGlobal.fontSize200,
                        lineHeight = 18.2.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                )
            }
            if (errorSubTitle.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(
                            start =  42.dp,
                            end = 42.dp,
                            top = 10.dp)
                        .focusable(true)
                        .semantics(mergeDescendants = false) {
                            contentDescription = errorSubTitle
                        },
                    text = errorSubTitle,
                    style = TextStyle(
                        color = Color(
                            BannerUtils.getColor(
                                R.color.neutral_coffee_grey_text_color
                            )
                        ),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.nunitoSans,
                        fontWeight = FontWeight(PDSGlobal.fontWeight400),
                        fontSize = PDSGlobal.fontSize200,
                        lineHeight = 20.3.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                )
            }
        } else {
            // The full layout always draws the title and subtitle, using the same components and
            // spacing as the full empty state.
            PDSHeading(
                text = buildAnnotatedString { append(rsHistoryUiModel?.errorTitle ?: "") },
                modifier = Modifier.padding(top = PDSGlobal.space600, bottom = PDSGlobal.space200),
                alignment = TextAlign.Center,
                size = HeadingToken.Size.XSmall,
                maxLines = 1,
            )
            PDSText(
                text = rsHistoryUiModel?.errorSubTitle ?: "",
                modifier = Modifier.padding(horizontal = PDSGlobal.space600),
                alignment = TextAlign.Center,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.Regular,
                lineHeight = PDSGlobal.fontSize500,
            )

        }

        // The compact layout labels the button with the supplied errorCtaLink, which may be null.
        // The full layout always shows the local retry string.
        PDSButton(
            label = if(isFromTabbedRewardCarousel) rsHistoryUiModel?.errorCtaLink else stringResource(id = R.string.retry),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = if (isFromTabbedRewardCarousel) PDSGlobal.space400 else PDSGlobal.space600)
                .focusable(isFromTabbedRewardCarousel),
            size = if(isFromTabbedRewardCarousel) PDSButtonSize.SMALL else PDSButtonSize.LARGE,

            variant = PDSButtonVariant.FILLED,
            onClick = { apiCall() },
        )
    }
}

/**
 * Lays out the rows and the state views in one centered Box, so the spinner, error view, empty
 * view and pagination dialog draw over or in place of the rows. Nothing renders when the list is
 * null.
 */
@Composable
fun ShowRsPointsHistoryList(
    clickListener: (RewardsHistoryClickAction) -> Unit = {},
    rsPointsHistoryList: SnapshotStateList<RsHistoryListItemUiModel>?,
    rsHistoryDataListState: RewardsHistoryListState?,
    totalElements: Int?,
    showEndOfPointsHistoryText: Boolean = false,
    footerTitle: String?,
    ctaText: String?,
    apiCall: () -> Unit,
    rsHistoryUiModel: RsHistoryUiModel?,
    hidePointsHistoryRV: Boolean,
) {
    if (rsPointsHistoryList != null) {
        // One requester, remembered across recompositions, is shared by every row, the load-more
        // button and the pagination dialog. The button and both dialog buttons request focus on it
        // after acting.
        val focusRequester = remember { FocusRequester() }
        val lastItemFocusIndex: Ref.IntRef = Ref.IntRef()
        lastItemFocusIndex.element = -1
        Box(contentAlignment = Alignment.Center) {
            // The rows animate out when the state becomes EMPTY or ERROR and animate back in when
            // it leaves those states.
            AnimatedVisibility(visible = !hidePointsHistoryRV) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(top = PDSGlobal.sizeHeight50)
                ) {
                    // Each row gets its position and the current list size for its spoken
                    // description, for example the third of ten.
                    itemsIndexed(rsPointsHistoryList) { index, item ->
                        lastItemFocusIndex.element = index
                        RewardPointHistoryListItem(
                            index = index,
                            rsHistoryListItemUiModel = item,
                            clickListener = clickListener,
                            listSize = rsPointsHistoryList.size,
                            focusRequester = focusRequester
                        )
                    }
                    // The load-more button and the end-of-history footer share one trailing item,
                    // so they always follow the last row and scroll with the list.
                    item {
                        ShowMoreRowsCta(
                            dataListSize = rsPointsHistoryList.size,
                            totalElements = totalElements,
                            makeApiCall = apiCall,
                            showXMoreCtaText = ctaText,
                            rsHistoryDataListState = rsHistoryDataListState,
                            focusRequester = focusRequester
                        )
                        ShowEndOfPointsHistoryText(showEndOfPointsHistoryText, footerTitle)
                    }
                }
            }

            // State views are drawn after the list inside the Box, so they sit on top of it. Any
            // other state, including null, adds nothing.
            when (rsHistoryDataListState) {
                RewardsHistoryListState.LOADING -> {
                    ShowProgressDialog()
                }
                RewardsHistoryListState.ERROR -> {
                    ErrorState(rsHistoryUiModel = rsHistoryUiModel, apiCall = { apiCall() })
                }
                RewardsHistoryListState.EMPTY -> {
                    EmptyState(rsHistoryUiModel = rsHistoryUiModel)
                }
                RewardsHistoryListState.PAGINATION_ERROR -> {
                    // The open flag is remembered inside this branch. Once closed, the dialog
                    // stays closed while the state remains PAGINATION_ERROR. Leaving the branch
                    // drops the flag, so the next PAGINATION_ERROR opens a new dialog.
                    var openAlertDialog by remember { mutableStateOf(true) }
                    if (openAlertDialog) {
                        ShowApiErrorDialog(
                            onDismissRequest = { openAlertDialog = false },
                            onTryAgain = { openAlertDialog = false
                                apiCall() },
                            dialogTitle = stringResource(R.string.rs_oh_crumbs),
                            dialogTitleContentDesc = "Oh crumbs",
                            dialogText = stringResource(R.string.rs_history_api_error),
                            focusRequester = focusRequester
                        )
                    }
                }
                else ->
                    Unit
            }
        }
    }
}

/**
 * Draws one history row: the date on the left; the event source, an optional receipt link and
 * optional subtext in the middle; and the amounts on the right. The row merges into one semantics
 * node with a description from the model, and the plain texts clear their own semantics, so only
 * that description is read.
 */
@Composable
fun RewardPointHistoryListItem(
    index: Int?,
    rsHistoryListItemUiModel: RsHistoryListItemUiModel?, clickListener: (RewardsHistoryClickAction) -> Unit = {},
    listSize: Int,
    focusRequester: FocusRequester
) {
        // listItemContentDesc is a template in which every literal listSize and index is replaced
        // by a number. With index 2 and listSize 10, "Item index of listSize" becomes "Item 3 of
        // 10". A null model gives an empty description.
        val contentDesc = rsHistoryListItemUiModel?.listItemContentDesc?.replace("listSize", listSize.toString())
            ?.replace("index", index?.plus(1).toString()) ?: ""
        val semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = {
            contentDescription = contentDesc
        }

        // The shared requester is attached to every row, and each row is focusable, so focus stops
        // on whole rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true, semantics)
                .padding(PDSGlobal.space400)
                .focusRequester(focusRequester)
                .focusable(true),
            verticalAlignment = Alignment.Top
        ) {
            ShowDate(rsHistoryListItemUiModel?.date)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = PDSGlobal.space700)
            ) {
                ShowEventSource(rsHistoryListItemUiModel?.eventSource, Modifier.align(Alignment.Start))
                // The receipt link keeps its own semantics and click handler instead of clearing
                // them, so it can still be activated inside the merged row. Tapping it sends
                // NavigateToViewReceiptScreen.
                if (rsHistoryListItemUiModel?.showViewReceipt == true) {
                    ShowViewReceiptText(
                        rsHistoryListItemUiModel.receiptInfo,
                        clickListener,
                        rsHistoryListItemUiModel.viewReceiptContentDesc
                    )
                }
                if (rsHistoryListItemUiModel?.showSubText == true) {
                    ShowSubText(rsHistoryListItemUiModel.subText)
                }
            }
            // These two lambdas first set an empty description and then clear all semantics for
            // this column. That leaves the row description as the only spoken text for the
            // amounts.
            val customCD: (SemanticsPropertyReceiver) -> Unit = { it.contentDescription = "" }
            val clearCD: (SemanticsPropertyReceiver) -> Unit = {}
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = false, customCD)
                    .clearAndSetSemantics(clearCD),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One modifier pads and right-aligns all the amount texts in this column.
                val modifier = Modifier
                    .padding(start = PDSGlobal.space600)
                    .align(Alignment.End)
                // The color falls back to NeutralMedium when the model or its transactionColor is
                // null.
                ShowTransactionPoints(rsHistoryListItemUiModel?.transactionPointsWithSign, modifier, rsHistoryListItemUiModel?.transactionColor ?: TextToken.Color.NeutralMedium)
                // Each total line appears only when its value is non-null, so a row may show
                // points, rewards, both or neither.
                rsHistoryListItemUiModel?.totalPoints?.let {
                    ShowTotalPointsOrRewards(it, modifier, stringResource(id = R.string.rs_total_points))
                }
                rsHistoryListItemUiModel?.totalRewards?.let {
                    ShowTotalPointsOrRewards(it, modifier, stringResource(id = R.string.rs_total_rewards))
                }
            }
        }
}

/**
 * Date text limited to one line. It is not focusable and is removed from the accessibility tree,
 * using the same set-then-clear pair as the row's amount column.
 */
@Composable
fun ShowDate(date: String?) {
    val customCD: (SemanticsPropertyReceiver) -> Unit = { it.contentDescription = "" }
    val clearCD: (SemanticsPropertyReceiver) -> Unit = {}
    PDSText(text = date ?: "",
        modifier = Modifier.focusable(false).
        semantics(mergeDescendants = false, customCD)
            .clearAndSetSemantics(clearCD),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Large,
        alignment = TextAlign.Start,
        maxLines = 1,
        weight = TextToken.Weight.SemiBold,
        lineHeight = PDSGlobal.fontLineHeight50.em)
}

/**
 * Event source text, with its semantics removed like the date. The caller supplies the alignment
 * modifier.
 */
@Composable
fun ShowEventSource(eventSource: String?, modifier: Modifier) {
    val customCD: (SemanticsPropertyReceiver) -> Unit = { it.contentDescription = "" }
    val clearCD: (SemanticsPropertyReceiver) -> Unit = {}
    PDSText(text = eventSource ?: "",
        modifier = modifier.
        semantics(mergeDescendants = false, customCD)
            .clearAndSetSemantics(clearCD),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold,
        lineHeight = PDSGlobal.fontLineHeight100.em)
}

/**
 * The visible link text is a fixed resource, while the spoken text comes from
 * viewReceiptContentDesc. A null receiptInfo is replaced by a default-built ReceiptInfo before the
 * click action is sent.
 */
@Composable
fun ShowViewReceiptText(
    receiptInfo: ReceiptInfo?,
    clickListener: (RewardsHistoryClickAction) -> Unit,
    viewReceiptContentDesc: String?
) {
    PDSText(text = stringResource(id = R.string.str_view_receipt),
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                contentDescription = viewReceiptContentDesc ?: ""
                focused = true
            }
            .padding(top = PDSGlobal.space100),
        color = TextToken.Color.NeutralMedium,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.Regular,
        textDecoration = TextDecoration.Underline,
        lineHeight = PDSGlobal.fontLineHeight50.em,
        onClick = {
            clickListener.invoke(
                RewardsHistoryClickAction.NavigateToViewReceiptScreen(
                    receiptInfo ?: ReceiptInfo()
                )
            )
        })
}

/**
 * Optional subtext, with its semantics removed like the date and event source.
 */
@Composable
fun ShowSubText(subText: String?) {
    val customCD: (SemanticsPropertyReceiver) -> Unit = { it.contentDescription = "" }
    val clearCD: (SemanticsPropertyReceiver) -> Unit = {}
    PDSText(text = subText ?: "",
        modifier = Modifier.
        semantics(mergeDescendants = false, customCD)
            .clearAndSetSemantics(clearCD)
            .padding(top = PDSGlobal.space100),
        color = TextToken.Color.NeutralMedium,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.Regular,
        lineHeight = PDSGlobal.fontLineHeight50.em)
}

/**
 * Signed points amount, right-aligned, in the color chosen by the caller.
 */
@Composable
fun ShowTransactionPoints(transactionPointsWithSign: String?, modifier: Modifier, activityTypeColor: TextToken.Color = TextToken.Color.NeutralMedium) {
    PDSText(text = transactionPointsWithSign ?: "",
        modifier = modifier,
        color = activityTypeColor,
        size = TextToken.Size.Large,
        weight = TextToken.Weight.SemiBold,
        alignment = TextAlign.End,
        lineHeight = PDSGlobal.fontLineHeight50.em)
}

/**
 * Callers pass only non-null values. totalPoints must hold a whole number within Int range, or
 * toInt() throws NumberFormatException. The number is grouped by the default locale, so "1234567"
 * becomes "1,234,567" in an English locale. It is then passed as the only argument to the pattern
 * in suffixString.
 */
@Composable
fun ShowTotalPointsOrRewards(totalPoints: String?, modifier: Modifier, suffixString: String) {
    val totalPointRewards = String.format(
        suffixString,
        String.format("%,d", totalPoints?.toInt())
    )
    PDSText(text = totalPointRewards, modifier = modifier,
        color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold, alignment = TextAlign.Right,
        lineHeight = PDSGlobal.fontLineHeight100.em)
}

/**
 * Full-size box with the spinner centered. It draws over the list in the parent Box while loading.
 */
@Composable
fun ShowProgressDialog(){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        PDSSpinnerIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            backgroundColor = PDSGlobal.colorGeneralWhiteA100,
            contentDescription = "",
        )
    }
}

/**
 * The footer text animates in and out with textVisible. The full-width Column stays in the
 * trailing item even while the text is hidden.
 */
@Composable
fun ShowEndOfPointsHistoryText(textVisible: Boolean, footerTitle: String?) {
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(visible = textVisible) {
            PDSText(text = footerTitle ?: "",
                modifier = Modifier
                    .padding(
                        top = PDSGlobal.space1100,
                        bottom = PDSGlobal.sizeWidthMaxW1400
                    )
                    .fillMaxWidth(),
                alignment = TextAlign.Center,
                color = TextToken.Color.NeutralLow,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.Regular,
                lineHeight = PDSGlobal.fontLineHeight50.em)
        }
    }
}

/**
 * Load-more button that stays in the layout in every state but is invisible and inert unless
 * enabled.
 */
@Composable
fun ShowMoreRowsCta(
    dataListSize: Int?,
    totalElements: Int?,
    makeApiCall: () -> Unit = {},
    showXMoreCtaText: String?,
    rsHistoryDataListState: RewardsHistoryListState?,
    focusRequester: FocusRequester
) {
    // Enabled only when both counts are positive, more rows remain and no load is running. With 10
    // of 25 loaded and a state other than LOADING it is enabled. With 25 of 25, a null or zero
    // total, or during LOADING it is not.
    val enabled = dataListSize != null && 
                  dataListSize > 0 &&
                  totalElements != null && 
                  totalElements > 0 &&
                  dataListSize != totalElements &&
                  rsHistoryDataListState != RewardsHistoryListState.LOADING
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Alpha 0 hides the button, but it still takes up space and still receives taps, so
        // onClick checks enabled again.
        PDSButton(
            label = showXMoreCtaText,
            modifier = Modifier
                .align(
                    Alignment.CenterHorizontally,
                )
                .padding(
                    top = PDSGlobal.space600,
                    bottom = PDSGlobal.sizeWidthMinW1200
                )
                .alpha(if (enabled) 1f else 0f),
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.OUTLINED,
            onClick = {
                if (enabled) {
                    makeApiCall()
                    // Focus is requested right after the load starts, on the requester shared with
                    // the rows.
                    focusRequester.requestFocus()
                }
            },
        )
    }
}

/**
 * Alert with retry and cancel buttons; each calls its callback and then requests focus on the
 * shared requester. Dismissing by tapping outside calls only onDismissRequest, without requesting
 * focus.
 */
@Composable
fun ShowApiErrorDialog(
    onDismissRequest: () -> Unit,
    onTryAgain: () -> Unit,
    dialogTitle: String,
    dialogTitleContentDesc: String,
    dialogText: String,
    focusRequester: FocusRequester
) {
    AlertDialog(
        text = {
            PDSText(
                text = dialogText,
                alignment = TextAlign.Start,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.Regular,
                lineHeight = PDSGlobal.fontLineHeight50.em
            )
        },
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = {
                    onTryAgain()
                    focusRequester.requestFocus()
                },
                modifier = Modifier.padding(bottom = PDSGlobal.space200)
            ) {
                Text(text = stringResource(id = R.string.retry))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                    focusRequester.requestFocus()
                },
                modifier = Modifier.padding(bottom = PDSGlobal.space200)
            ) {
                Text(text = stringResource(id = android.R.string.cancel))
            }
        },
        title = {
            PDSHeading(
                text = buildAnnotatedString { append(dialogTitle) },
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The title's spoken text is passed separately from its visible text.
                    contentDescription = dialogTitleContentDesc
                },
                alignment = TextAlign.Start,
                color = HeadingToken.Color.NeutralHigh,
                size = HeadingToken.Size.XSmall,
            )
        },
    )
}
