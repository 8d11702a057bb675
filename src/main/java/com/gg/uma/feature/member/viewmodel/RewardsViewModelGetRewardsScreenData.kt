/*
 * Fetches rewards data from memberUseCase and reshapes it in place into rewardsDataList for the
 * rewards screen. The summary and FreshPass entries are moved out of the rows into their own
 * fields, the rewards carousel row is sorted or kept as is, and deeplinkPushSection picks a tab or
 * opens the boost carousel. The toggle-off or failed score card model is then built from the AEM
 * loyalty hub data before the list is published. The loading flag, timer event and deep-link reset
 * at the end run on every call, whatever the outcome.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.fp.uimodel.FpSubscriptionDetails
import com.gg.uma.feature.member.uimodel.RewardsUiModel
import com.gg.uma.feature.member.viewholder.RewardsCarouselViewHolder
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.util.Util

/** Loads and processes rewards screen data. */
internal suspend fun RewardsViewModel.loadRewardsScreenData(isForceRefresh: Boolean) {
        // Only a non-forced load raises the loading flag here and lowers it at the end, though a
        // successful load still clears it further down.
        if (!isForceRefresh) _isAPILoading.value = true
        // Read once, so the fetch and every later branch see the same flag value for this load.
        val isRewardsPointsOfServicesEnabled = this.isRewardsPointsOfServicesEnabled
        val resource = memberUseCase.getRewardsDataV2(isRewardsPointsOfServicesEnabled)

        // On failure, null data or an empty list, the current rows are kept and only the
        // loading-flag reset, timer call and deep-link reset at the end run.
        if (resource.status == Status.SUCCESS) {
            resource.data?.let { list ->
                if (list.isNotEmpty()) {
                    // Cleared and refilled in place, so anything already holding rewardsDataList
                    // sees the new rows.
                    val listToShow = rewardsDataList
                    listToShow.clear()
                    listToShow.addAll(resource.data as MutableList<BaseUiModel>)

                    val rewardSummaryData = rewardsDataList.filterIsInstance<RewardSummaryUiModel>()
                    // Only the first summary feeds the live data and rewardSummaryUiDataModel, but
                    // every summary entry is removed from the rows.
                    rewardSummaryData.firstOrNull()?.apply {
                        _rewardSummaryUiModelLiveData.value = this
                        rewardSummaryUiDataModel = this
                        // Remove Reward summary card from List
                        rewardsDataList.filterIsInstance<RewardSummaryUiModel>()
                            .forEach { filerSummary ->
                                rewardsDataList.remove(filerSummary)
                            }
                    }
                    // Display Freshpass card if it is Active else display expire message
                    val fpDetailsList =
                        rewardsDataList.filterIsInstance<FpSubscriptionDetails>()
                    // The first FreshPass entry is always kept in fpSubscriptionDetails, and it is
                    // dropped from the rows only when Utils.hideFreshPass() is false.
                    fpDetailsList.firstOrNull()?.apply {
                        fpSubscriptionDetails = this
                        if (!Utils.hideFreshPass()) {
                            rewardsDataList.removeAt(rewardsDataList.indexOf(this))
                            // If this response had no summary, rewardSummaryUiDataModel still
                            // holds the one from an earlier load.
                            if (rewardSummaryUiDataModel?.rewardsDontExpireMsgVisible == true) {
                                setRewardsDontExpireMsg(rewardSummaryUiDataModel)
                            }
                        }
                    }

                    // The value is -1 when no RewardsUiModel row exists, and the carousel handling
                    // below is then skipped.
                    val indexForRewardList =
                        rewardsDataList.indexOfFirst { it is RewardsUiModel }
                    if (indexForRewardList >= 0) {
                        rewardsDataList.firstOrNull { it is RewardsUiModel }?.also {
                            val rewardsUiModel = it as RewardsUiModel
                            // With the flag on and an empty rewards list, the model is written
                            // back unchanged. The error-state analytic flag becomes true only when
                            // errorState is null.
                            if (isRewardsPointsOfServicesEnabled && rewardsUiModel.rewardsList.isEmpty()) {
                                rewardsDataList[indexForRewardList] = rewardsUiModel
                                RewardsCarouselViewHolder.isErrorStateScreenLoadAnalyticTriggered = rewardsUiModel.errorState == null
                            } else {
                                // In every other case, sorting is handed to handleRewardsSorting
                                // with the same row index.
                                handleRewardsSorting(indexForRewardList, rewardsUiModel)
                            }

                            RewardsCarouselViewHolder.isEmptyStateScreenLoadAnalyticTriggered = false

                            // The row is read again from the list, so the tab is set on whatever
                            // model now sits at that index; the ptsmoreways section selects tab 1.
                            if (isRewardsPointsOfServicesEnabled) {
                                (rewardsDataList.getOrNull(indexForRewardList) as? RewardsUiModel)
                                    ?.also { rewards ->
                                        if (deeplinkPushSection.equals(PUSH_SECTION_PTSMOREWAYS, ignoreCase = true)) {
                                            rewards.selectedTabPosition = 1
                                        }
                                    }
                            }
                        }
                    }

                    // Open the boost-your-points carousel when deep-linked to it
                    if (isRewardsPointsOfServicesEnabled && deeplinkPushSection.equals(PUSH_SECTION_PTSBOOST, ignoreCase = true)) {
                        rewardsDataList.filterIsInstance<AEMZoneUiModel>()
                            .firstOrNull { it.isBoostYourPointsCarousel }?.run {
                                // Only the first boost carousel is considered, and it is clicked
                                // only when it has at least one deal.
                                if (!this.dealList.isNullOrEmpty()) onClick(this)
                            }
                    }
                    // add score card data
                    if (rewardSummaryUiDataModel?.isScoreCardApifail == true)
                        // A failed score card call gives the failed-to-load model, and otherwise
                        // the toggle-off model is used; both are cast to
                        // RewardPointsToggleOffUiModel.
                        rewardPointsToggleOffUiModel =
                        getFailedToLoadUiData(aemPreferences.getAEMLoyaltyHubData()) as RewardPointsToggleOffUiModel
                    else
                        rewardPointsToggleOffUiModel =
                        getRewardPointsToggleOffUiModel(aemPreferences.getAEMLoyaltyHubData()) as RewardPointsToggleOffUiModel
                    // This is called after the assignment above, so this load's
                    // rewardPointsToggleOffUiModel is already in place.
                    handleRewardPointToggleOffCtaLink()
                    addCashRewardToggleUiModel(
                        rewardsDataList,
                        aemPreferences.getAEMLoyaltyHubData()
                    )
                    if (Util.isRedeemedRewardsSection()) hasRedeemedRewards.value = true
                    // Published only after the removals and sorting, so observers get rows without
                    // the summary card.
                    _rewardsListLiveData.value = rewardsDataList
                    isForYouListLoaded.value = true

                    _isAPILoading.value = false
                    rewardsLoadingState = false
                }
            }
        }
        if (!isForceRefresh) _isAPILoading.value = false
        rewardsLoadingTimer.call()
        // Cleared so that a later refresh does not repeat the tab switch or the boost carousel
        // click.
        deeplinkPushSection = ""
    }

/**
 * Both section values are compared ignoring case, so a section of "PtsBoost" also matches.
 */
private const val PUSH_SECTION_PTSMOREWAYS = "ptsmoreways"
private const val PUSH_SECTION_PTSBOOST = "ptsboost"
