/*
 * Builds two composables for a member rewards screen. The first is a thin wrapper that hands
 * header text and accessibility descriptions to SectionHeader. The second is a segmented tab row
 * that keeps its own selected index and reports taps through onTabSelected. Below the tabs it
 * shows either an error state with a retry callback or the empty state for the current tab. On the
 * second tab, the empty-state CTA switches back to the first tab, then moves keyboard and
 * accessibility focus onto it after a short delay.
 */
package com.dornerel.mcommerce.android.ui.compose.member

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.reward.ui.EmptyState
import com.gg.uma.feature.reward.ui.ErrorState
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.util.RewardUtils
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every parameter defaults to null or a no-op, so callers pass only the parts of the header they
 * show.
 */
@Composable
fun MemberSectionHeaderTitleOnlyView(
    titleText: AnnotatedString? = null,
    subCopyText: AnnotatedString? = null,
    actionOnText: String? = null,
    seeAllOnClick: () -> Unit = {},
    titleContentDescriptionText: String? = null,
    subCopyDescriptionText: String? = null,
    actionOnTextDescription: String? = null,
    actionButtonAction: String? = null
) {

    // Pure pass-through; subCopy values map to the header's subtitle parameters, the action text
    // to its CTA.
    SectionHeader(
        title = titleText,
        subtitle = subCopyText,
        ctaText = actionOnText,
        onCtaClick = seeAllOnClick,
        titleContentDescription = titleContentDescriptionText,
        subtitleContentDescription = subCopyDescriptionText,
        delegateContentDescription = actionOnTextDescription,
        ctaContentDescription = actionButtonAction
    )
}

/**
 * An error takes priority over the empty state, and emptyStateList is read by tab position, so
 * entry i belongs to tab i.
 */
@Composable
fun MemberRewardsSegmentedTabLayout(
    selectedTab: Int,
    errorStateUiModel: RsHistoryUiModel?,
    retryOnError: () -> Unit = {},
    emptyStateList: List<RsHistoryUiModel> = emptyList(),
    onTabSelected: (Int) -> Unit = {}
) {
    // The number of tabs equals the size of this string array, and each entry is used as both the
    // label and the spoken title.
    val tabTitles = stringArrayResource(R.array.rewards_points_of_service_tabs)
    val tabSelectedTextColor = Color(0xFF2A2928)
    val tabUnSelectedTextColor = Color(0xFF535250)
    val tabRowColor = Color(0xFFF1F0EE)
    // Because remember has no key, selectedTab is read only on first composition, and later
    // changes from the parent do not move the selection.
    val state = remember { mutableIntStateOf(selectedTab) }
    // Used only by the second-tab empty-state CTA, which clears focus before focus is requested
    // again on the first tab.
    var focusManager = LocalFocusManager.current
    // Focus requesters for the first tab and for every other tab
    val focusRequesterTab1 = remember { FocusRequester() }
    val focusRequesterTab2 = remember { FocusRequester() }
    // Tied to this composition, so a pending delayed focus request is cancelled if the layout
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space0,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space200
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator is drawn transparent, so the selected look comes from each Tab's own
        // background, text color and weight.
        TabRow(
            selectedTabIndex = state.intValue,
            modifier = Modifier
                .height(PDSGlobal.sizeHeight800)
                .background(
                    color = tabRowColor,
                    shape = RoundedCornerShape(38.dp)
                ),
            backgroundColor = Color.Transparent,
            contentColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) {
                        // The indicator offset follows the local state, not the selectedTab
                        // argument.
                        Modifier.tabIndicatorOffset(tabPositions[state.intValue])
                    },
                    color = Color.Transparent
                )
            }
        ) {
            // Use indexed forEach to get both index and title
            tabTitles.forEachIndexed { index, title ->
                val tabModifier = if (index == 0) {
                    Modifier.focusRequester(focusRequesterTab1)
                } else {
                    Modifier.focusRequester(focusRequesterTab2)
                }

                // Keyed on onTabSelected, so the click lambda is rebuilt only when the callback
                // changes. It updates local state before notifying the parent, so the selection
                // changes even if the parent does nothing.
                val onClick = remember(state, index, onTabSelected) {
                    {
                        state.intValue = index
                        onTabSelected(index)
                    }
                }
                // The same comparison drives the background, semantics, text color and font weight
                // below.
                val isSelected = state.intValue == index
                // Semantics are cleared and replaced with one string. With two tabs, the
                // unselected second tab reads "title, tab, 2 of 2, double tap to see title", and
                // the selected one ends with "selected".
                Tab(
                    modifier = tabModifier
                        .focusable()
                        .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
                        .background(
                            if (state.intValue == index) PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorBackgroundTransparent,
                            RoundedCornerShape(PDSGlobal.space600)
                        )
                        .clearAndSetSemantics {
                            // Clear the default content description from the label
                            contentDescription = if (state.intValue == index)
                                "$title, tab, ${index + 1} of ${tabTitles.size}, selected"
                            else
                                "$title, tab, ${index + 1} of ${tabTitles.size}, double tap to see $title"
                        },
                    selected = isSelected,
                    onClick = onClick,
                    text = {
                        val tabTextColor =
                            if (state.intValue == index) tabSelectedTextColor else tabUnSelectedTextColor

                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp,
                            style = TextStyle(
                                color = tabTextColor,
                                fontSize = PDSGlobal.fontSize200,
                                fontWeight = FontWeight(
                                    if (state.intValue == index)
                                        PDSGlobal.fontWeight600
                                    else PDSGlobal.fontWeight400
                                ),
                                fontFamily = FontFamily.nunitoSans,
                            )
                        )
                    }
                )
            }
        }

        // A non-null error hides every empty state, and retry goes straight to retryOnError.
        if (errorStateUiModel != null) {
            ErrorState(
                rsHistoryUiModel = errorStateUiModel,
                isFromTabbedRewardCarousel = true,
                apiCall = { retryOnError() },
            )
        } else {
            // getOrNull shows nothing when the list has no entry for the current tab, for example
            // with the default empty list.
            val uiModel = emptyStateList.getOrNull(state.intValue)

            uiModel?.let { item ->
                EmptyState(
                    rsHistoryUiModel = item,
                    isTabbedRewardCarouselEmptyState = true,
                    onClick = {
                        when (state.intValue) {
                            // When on the first tab, the CTA sets a flag on HomeFragment and then
                            // navigates home. If dashBoardFragment is null, only the flag is set.
                            0 -> {
                                HomeFragment.setFromGroceryRewardsTabEmptyStateCTA(true)
                                HomeFragment.dashBoardFragment?.navigateToHomeFromRewards()
                            }
                            1 -> {
                                // When on the second tab, the CTA selects the first tab locally.
                                // Any other tab index matches no branch, so the click does
                                // nothing.
                                state.intValue = 0
                                RewardUtils.isFromMoreWaysTabEmptyStateCTA = true
                                // Focus is cleared with force = true so the currently focused
                                // element gives it up before the first tab asks for it.
                                focusManager.clearFocus(true)
                                coroutineScope.launch {
                                    // Waits 100 ms after the selection change before requesting
                                    // focus on the first tab, rather than requesting it in the
                                    // same click handler.
                                    delay(100)
                                    focusRequesterTab1.requestFocus()
                                }
                                // The parent is told about the switch to index 0 after local state
                                // and the focus request have been set up.
                                onTabSelected(0)
                            }
                        }
                    }
                )
            }
        }
    }
}
