/*
 * Binds one rewards carousel row. It splits the model's reward list into one list per tab, gives
 * the selected tab's list to the carousel, and builds a Compose header above it. When the
 * points-of-service flag is on, the header is a segmented tab layout: picking a tab swaps the
 * carousel items, hides the carousel on an error or an empty list, and sends analytics. When the
 * flag is off, the carousel shows every reward except auto rewards, and the header is either a
 * titled row with a view-all action or hidden. filterRewards must fill filterListForTabs before
 * anything reads it, and selectedTabPosition is shared between binding and the tab callback.
 */
package com.gg.uma.feature.member.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.uimodel.RewardsUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.viewholder.createOrUpdateRewardCarousel
import com.gg.uma.util.RewardUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBinding
import com.dornerel.mcommerce.android.ui.compose.member.MemberRewardsSegmentedTabLayout
import com.dornerel.mcommerce.android.ui.compose.member.MemberSectionHeaderTitleOnlyView
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Keeps the selected tab and the per-tab lists as holder state. A rebind of the same holder keeps
 * the last chosen tab unless the model asks for another one.
 */
class RewardsCarouselViewHolder(
    internal val viewBinding: ViewholderForYouRewardsCarouselBinding,
    internal val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<RewardsUiModel>(viewBinding.root) {

    /**
     * Index into filterListForTabs: 0 is regular rewards and 1 is points for services, in the
     * order filterRewards adds them. It is set by onBindData from the model and by tab clicks.
     */
    internal var selectedTabPosition = 0
    /**
     * The flag is read once, on first use, and that value is reused for every later bind of this
     * holder.
     */
    private val isRewardsPointsOfServicesEnabled by lazy { UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled() }

    companion object {
        /**
         * Caps the regular rewards before the see-all card is added, so the first tab can hold up
         * to 16 items.
         */
        private const val GALLERY_REWARD_LIMIT = 15

        private const val REWARDS_CAROUSEL = "rewards_carousel"

        /**
         * These companion flags are shared by every instance and outlive rebinds, so each
         * screen-load analytic fires at most once until something sets its flag back to false.
         */
        var isErrorStateScreenLoadAnalyticTriggered = false
        var isEmptyStateScreenLoadAnalyticTriggered = false
    }

    /*
        One list of items per rewards tab.
     */
    internal val filterListForTabs = mutableListOf<List<BaseUiModel>>()

    override fun onBindData(data: RewardsUiModel) {
        if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()) {

            val context = viewBinding.root.context
            val tabTitles = context.resources.getStringArray(R.array.rewards_points_of_service_tabs)

            // A position outside the tab title array is ignored and the previous tab stays
            // selected. For example, with two titles a requested position of 2 is dropped.
            data.selectedTabPosition?.takeIf { it < tabTitles.size }?.let {
                selectedTabPosition = it
            }
            // The requested tab position is applied once and then cleared.
            data.selectedTabPosition = null
        }

        // Rebuilds the per-tab lists from this model before the carousel, the visibility checks
        // and the header read them.
        filterRewards(data.rewardsList)

        viewBinding.apply {
            listener = onClick
            uicarouselmodel = data
            position = absoluteAdapterPosition

            // getOrElse covers a tab index beyond the lists that were built. With the flag off,
            // the unsplit list is used, so points-for-services items also appear here, capped at
            // 15.
            val carouselItems = if (isRewardsPointsOfServicesEnabled)
                filterListForTabs.getOrElse(selectedTabPosition) { emptyList() }
            else data.rewardsList.filter { it.programType != "Auto Reward" }.take(GALLERY_REWARD_LIMIT)
            viewBinding.cvRewards.createOrUpdateRewardCarousel(
                REWARDS_CAROUSEL,
                carouselItems,
                onClick
            )

            if (isRewardsPointsOfServicesEnabled) {
                // The carousel shows only when there is no error and the selected tab has items.
                // Otherwise it is hidden and the header's error or empty state is shown instead.
                if (data.errorState == null) {
                    filterListForTabs.getOrElse(selectedTabPosition) { emptyList() }.let { rewardsList ->
                        if (rewardsList.isNotEmpty())
                            this.cvRewards.visibility = View.VISIBLE
                        else
                            this.cvRewards.visibility = View.GONE
                    }
                } else
                    this.cvRewards.visibility = View.GONE
            } else
                cvRewards.visibility =
                    View.VISIBLE

            // setContent runs again on every bind. Its lambdas capture this bind's data and read
            // selectedTabPosition when they run.
            myRewardsSectionHeaderComposeView.setContent {

                if (isRewardsPointsOfServicesEnabled) {

                    MemberRewardsSegmentedTabLayout(
                        selectedTab = selectedTabPosition,
                        errorStateUiModel = data.errorState,
                        retryOnError = {
                            onClick.onClick(myRewardsSectionHeaderComposeView, data)
                            val rewardsSelectedOption = RewardUtils.getAnalyticValueForSelectedTab(
                                selectedTabPosition = selectedTabPosition
                            )
                            val navWithCta = String.format(
                                "cta:for-u:%s|link|",
                                rewardsSelectedOption
                            )

                            val ctaLink =
                                data.errorState?.emptyCtaLink?.takeIf { it.isNotBlank() }?.lowercase()
                                    ?: ""

                            val analyticsMap = HashMap<DataKeys, Any>()
                            analyticsMap[DataKeys.NAV] = navWithCta + ctaLink
                            analyticsMap[DataKeys.SUB_PAGE2] = rewardsSelectedOption

                            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                                screen = "for-u",
                                analyticsMap
                            )

                        },
                        emptyStateList = getEmptyStateList().filterNotNull(),
                        onTabSelected = { pos ->
                            if (pos != selectedTabPosition) {
                                // Only a change of tab does any work, so tapping the current tab
                                // neither rebuilds the carousel nor repeats analytics.
                                selectedTabPosition = pos

                                val items = filterListForTabs.getOrElse(selectedTabPosition) { emptyList() }
                                when {
                                    // Both conditions are needed: with an error the carousel stays
                                    // hidden even if the tab has items.
                                    data.errorState == null && items.isNotEmpty() -> {
                                        items.let {
                                            viewBinding.cvRewards.createOrUpdateRewardCarousel(
                                                REWARDS_CAROUSEL,
                                                it,
                                                onClick
                                            )
                                        }
                                        viewBinding.cvRewards.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        // Error analytics run only when an error is present. An
                                        // empty tab with no error is just hidden here, and its
                                        // empty state is reported below.
                                        data.errorState?.let {
                                            LoyaltyAnalytics.trackActionLoyalty(
                                                "error",
                                                RewardUtils.getAnalyticValueForErrorState(
                                                    selectedTabPosition = selectedTabPosition,
                                                    errorTitle = it.errorTitle ?: "",
                                                    errorCode = it.errorCode
                                                )
                                            )
                                        }
                                        viewBinding.cvRewards.visibility = View.GONE
                                    }
                                }

                                // Reports an empty state only for an empty list with no error, so
                                // tapping a tab while an error is shown reports false.
                                triggerTabClickAnalytics(
                                    isEmptyStateShown = items.isEmpty() &&
                                            data.errorState == null
                                )
                            }
                        }
                    )

                    /* The triggered flags keep these analytics from firing again on every
                     recomposition.
                     Fire error state analytics */
                    if (data.errorState != null && isErrorStateScreenLoadAnalyticTriggered.not()) {

                        // This runs during composition, so the shared flag set next is what limits
                        // it to one firing.
                        LoyaltyAnalytics.trackActionLoyalty(
                            "error",
                            RewardUtils.getAnalyticValueForErrorState(
                                selectedTabPosition = selectedTabPosition,
                                errorTitle = data.errorState.errorTitle ?: "",
                                errorCode = data.errorState.errorCode
                            )
                        )
                        isErrorStateScreenLoadAnalyticTriggered = true

                        // Fire empty state analytics
                    } else if (data.errorState == null &&
                        filterListForTabs.getOrNull(selectedTabPosition)?.isEmpty() == true
                        && isEmptyStateScreenLoadAnalyticTriggered.not()
                    ) {
                        // Reached only with no error, an existing list for the selected tab, that
                        // list empty, and the flag still false.
                        triggerTabClickAnalytics(isEmptyStateShown = true)
                        if (isEmptyStateScreenLoadAnalyticTriggered.not()) isEmptyStateScreenLoadAnalyticTriggered =
                            true

                    }

                } else {
                    // Show Grocery Rewards section header if FF is on. If FF is off hide this section header.
                    if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {

                        // The title text is used both as the header title and inside the view-all
                        // accessibility description.
                        val headerTitle =
                            BannerUtils.getString(R.string.grocery_rewards_header)

                        MaterialTheme {
                            // The view-all click sends the model held by the binding, which was
                            // set from data earlier in this bind.
                            MemberSectionHeaderTitleOnlyView(
                                titleText = buildAnnotatedString {
                                    append(headerTitle)
                                },
                                null,
                                actionOnText = BannerUtils.getString(com.dornerel.andztp.R.string.view_all),
                                seeAllOnClick = {
                                    onClick.onClick(myRewardsSectionHeaderComposeView, viewBinding.uicarouselmodel)
                                },
                                headerTitle,
                                null,
                                actionOnTextDescription = "${BannerUtils.getString(com.dornerel.andztp.R.string.view_all)} $headerTitle ${BannerUtils.getString(
                                    R.string.accessibility_role_button)}",
                                actionButtonAction = BannerUtils.getString(R.string.accessibility_section_header_cta_action_text_action),
                            )
                        }
                    } else {
                        // This hides the header view itself rather than leaving it with empty
                        // content.
                        myRewardsSectionHeaderComposeView.visibility = View.GONE
                    }
                }
            }
            // Applies the binding variables set above (listener, model and position) right away
            // instead of on the next frame.
            executePendingBindings()
        }
    }

    /*
        Splits the rewards into one list per tab: regular rewards followed by a see-all card,
        and points-for-services rewards.
     */
    private fun filterRewards(rewardsList: List<RewardsItemUiData>) {

        // Clearing stops lists from a previous bind from piling up, which keeps regular rewards at
        // index 0 and points for services at index 1.
        filterListForTabs.clear()

        val regularRewardsList = mutableListOf<BaseUiModel>()
        val pointsForServicesList = mutableListOf<RewardsItemUiData>()


        /*
        Regular rewards, without auto rewards and points for services, capped at the gallery limit.
    */
        val validAutoReward = rewardsList.filter { it.programType != "Auto Reward" }
            .filter { it.programType != "Points for Services" }
            .take(GALLERY_REWARD_LIMIT)

        // The see-all card is added only when there is at least one regular reward, so an empty
        // first tab stays empty and gets an empty-state model.
        if (validAutoReward.isNotEmpty()) {
            validAutoReward.map { item ->
                item.apply {
                    // Sets the message on the item objects in place, using tab 0 and each item's
                    // required reward count.
                    analyticsUserMessage =
                        RewardUtils.getUserMessageValueForPointUsing(
                            selectedTabPosition = 0,
                            points = noOfRewardsRequired
                        )
                }
            }

            regularRewardsList.addAll(validAutoReward)

            // This card is a DealUiModel with an empty first argument and the see-all layout. It
            // goes last in the first tab.
            regularRewardsList.add(
                // See all card
                DealUiModel(
                    "",
                    tagNames = listOf("rewards"),
                    isSeeAllCard = true,
                    uiType = R.layout.see_all_card
                )
            )

        }
        filterListForTabs.add(regularRewardsList)

        // Unlike the regular rewards, points-for-services rewards are not capped at the gallery
        // limit.
        val pointsForServices =
            rewardsList.filter { it.programType == "Points for Services" }

        pointsForServices.forEach { item ->
            item.apply {
                analyticsUserMessage =
                    RewardUtils.getUserMessageValueForPointUsing(
                        selectedTabPosition = 1,
                        points = noOfRewardsRequired
                    )
            }
        }
        pointsForServicesList.addAll(pointsForServices)

        // This list is added even when it is empty, so index 1 exists after every call.
        filterListForTabs.add(pointsForServicesList)
    }

    /*
        Build list of empty state items for each index where tab has empty item list.
     */
    private fun getEmptyStateList(): MutableList<RsHistoryUiModel?> {
        // Holds one entry per tab, with null for tabs that have items. The caller applies
        // filterNotNull, so only the empty tabs' models reach the header. For example, an empty
        // regular tab and a filled points tab leave one model, built for index 0.
        val emptyStateList = mutableListOf<RsHistoryUiModel?>()

        filterListForTabs.forEachIndexed { index, list ->
            emptyStateList.add(
                if (list.isEmpty())
                    RewardUtils.getTabbedRewardCarouselEmptyStateUiModel(index)
                else null
            )
        }

        return emptyStateList
    }

    /**
     * Exposes the header view that the retry and view-all callbacks pass to the click listener.
     */
    fun getMyRewardsSectionHeaderComposeView(): ComposeView =
        viewBinding.myRewardsSectionHeaderComposeView

    /*
        Tracks the state of the selected tab, optionally flagging that its empty state is shown.
    */
    internal fun triggerTabClickAnalytics(isEmptyStateShown: Boolean = false) {
        // The screen name is "grocery-rewards" for tab 0 and "more-ways-to-use" for any other
        // index.
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            screen = if (selectedTabPosition == 0) "grocery-rewards" else "more-ways-to-use",
            dataMap = RewardUtils.getAnalyticValueFor2TabEmptyState(selectedTabPosition, isEmptyStateShown)
        )
    }

}
