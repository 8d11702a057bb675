/*
 * Backs the see-all rewards screen by loading the reward summary through the rewards use case,
 * keeping the filtered reward list, and narrowing it to the tab whose tag equals each reward's
 * required count, with results exposed through LiveData. Stepper and redeem clicks enter onClick,
 * which takes the shared isClipInProgress guard and either routes by flow type to clipOffer or
 * rewardsReclaimAPI, or finishes at once with a bottom sheet or snackbar. After a successful
 * single clip, updateSummaryScreenAfterClip refreshes the summary store and getRewardData rebuilds
 * the list, merging in any multi-clip item. Clip and unclip failures are logged with a message
 * chosen by the fragment currently on screen, and helpers format point balances and analytics
 * maps.
 */
package com.gg.uma.feature.reward.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.ui.RewardsFragment
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.ui.SeeAllRewardFragment
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel
import com.gg.uma.feature.reward.usecase.RewardsReclaimUseCase
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util.getWarningSnackBar
import com.gg.uma.util.Util.isMultiClipItem
import com.google.android.material.tabs.TabLayout
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives tab selections and item clicks itself, acting as both the TabLayout listener and the
 * OnClick handler; context supplies strings, network checks and the accessibility check.
 */
class SeeAllRewardsViewModel(
    private val context: Context,
    private val rewardsUseCase: RewardsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val dataMapper: RewardDataMapper,
    private val rewardsReclaimUseCase: RewardsReclaimUseCase,
) : BaseViewModel(),
    TabLayout.OnTabSelectedListener,
    OnClick<Any> {

    private companion object {
        private const val TAG = "SeeAllRewardsViewModel"
    }

    /**
     * Set to true after a single-item clip succeeds and to false after one fails; multi-clip
     * results leave it unchanged.
     */
    var isRedeemApiSuccess = false
    /**
     * One-shot flag: reportAnalyticsViewState adds the media placement once and then resets it to
     * false.
     */
    var fromForUSeeAllRewards = false
    /**
     * Passed to RewardUtils.filterAutoRewardData on the cached-summary paths; the API-list path in
     * getRewardData calls the filter without it.
     */
    var fromPointsForServices = false
    /**
     * Selects how clip and unclip failures are logged: through the fragment-specific
     * logClipError/logUnClipError, or with the view-all page message.
     */
    var isRewardDetailsFragment = false
    /**
     * Set while updateSummaryScreenAfterClip has a refresh under way, so further calls return
     * early.
     */
    var isFetchingRewardSummaryData = false
    /**
     * Held so a new summary refresh cancels the previous one before starting.
     */
    private var rewardSummaryFetchJob: Job? = null
    /**
     * Held so each fetchRewardData call cancels the earlier fetch and only the latest one writes
     * the list.
     */
    private var rewardsFetchJob: Job? = null

    /**
     * Built on first use from the application context; it is read only when the not-enough-rewards
     * toast is shown.
     */
    private val aemPreferences: AEMAppLoyaltyHubPreference by lazy {
        AEMAppLoyaltyHubPreference(
            context = Settings
                .GetSingltone()
                .getAppContext(),
        )
    }

    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(context = Settings.GetSingltone().getAppContext())
    }

    /**
     * Full reward list after auto-reward filtering and the source for every tab filter; it is
     * cleared and refilled as a whole, never patched.
     */
    private val rewardList: MutableList<RewardsItemUiData> = mutableListOf()
    /**
     * This same instance is given to _selectedTabFilteredData and posted again by updateData, so
     * observers always receive one mutable list object that is refilled in place.
     */
    private val selectedTabFilteredList: MutableList<RewardsItemUiData> = mutableListOf()
    val isTabBarLoaded = MutableLiveData<Boolean>(false)
    /**
     * Offer ids whose clip request is in flight; clipOffer drops a second request for an id
     * already listed here.
     */
    private val rewardsClipInProgress: ArrayList<String?> = arrayListOf()
    /**
     * Tab tag as an Int, compared by updateData with noOfRewardsRequired; it stays null until the
     * first tab selection, so refreshes skip re-filtering until then.
     */
    private var selectedtabTag: Int? = null
    val _isProgress = MutableLiveData<Boolean>()
    val _isRedeemAPISuccess = MutableLiveData<Boolean>()
    val redeemButtonLiveData = MutableLiveData<UMASpinnerButton>()
    val _seeAllRewardUiModel = MutableLiveData<SeeAllRewardUiModel>()
    val _balanceLivedata = MutableLiveData<Int>()
    /**
     * A single event, so each clip result shows one toast; first is success, second is the reward
     * concerned.
     */
    private val _showToastLiveData = SingleLiveEvent<Pair<Boolean, RewardsItemUiData?>>()
    val showToastObserver: LiveData<Pair<Boolean, RewardsItemUiData?>> get() = _showToastLiveData
    private val _selectedTabFilteredData = MutableLiveData<List<RewardsItemUiData>>(selectedTabFilteredList)
    /**
     * Carries no value; each selection sets null only to signal observers.
     */
    private val _onTabSelected = MutableLiveData<Void?>()
    val onTabSelected: LiveData<Void?> get() = _onTabSelected
    /**
     * One guard shared by onClick, clipOffer and rewardsReclaimAPI, held from the click until the
     * request or the synchronous branch finishes.
     */
    var isClipInProgress = false
    /**
     * First is the reward's required count; second is the multi-clip item, or null when the redeem
     * button triggered it.
     */
    val _showFinalRedeemBottomSheet = MutableLiveData<Pair<Int?, MultiClipItem?>>()
    val _refreshAndTryAgain = MutableLiveData<Boolean>()

    val isProgressObserver: LiveData<Boolean> get() = _isProgress
    val isRedeemAPISuccessObserver: LiveData<Boolean> get() = _isRedeemAPISuccess
    val seeAllRewardUiModel: LiveData<SeeAllRewardUiModel> get() = _seeAllRewardUiModel
    val balanceLivedata: LiveData<Int> get() = _balanceLivedata
    val selectedTabFilteredData: LiveData<List<RewardsItemUiData>> get() = _selectedTabFilteredData
    val showFinalRedeemBottomSheet: LiveData<Pair<Int?, MultiClipItem?>> get() = _showFinalRedeemBottomSheet
    val refreshAndTryAgainObserver: LiveData<Boolean> get() = _refreshAndTryAgain

    /**
     * Success flag with the item, posted by both clipOffer and rewardsReclaimAPI, so stepper
     * observers handle clip and unclip results alike.
     */
    val multiClipObserver = MutableLiveData<Pair<Boolean, MultiClipItem?>>()

    val showCannotReclaimBottomSheet = MutableLiveData<Boolean>()

    /**
     * Balance after a refresh, paired with the multi-clip item that caused it, or null.
     */
    val rewardBalanceLiveData = MutableLiveData<Pair<Int, MultiClipItem?>>()

    var rewardsItemUiData: RewardsItemUiData? = null
    /**
     * When set, the next successful getRewardData with a non-empty cached list clears it and fires
     * stopRewardsLoadingTimer exactly once.
     */
    var startedRewardsLoadingTimer = false
    val stopRewardsLoadingTimer: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }

    /**
     * Reads the cached summary; if its reward list is empty it falls back to the list API,
     * otherwise it merges multiClipItem into the cached list and republishes the list, the tab
     * filter and the balances.
     */
    fun getRewardData(multiClipItem: MultiClipItem? = null) {
        viewModelScope.launch {
            val seeAllRewardUiModel = rewardsUseCase.getSeeAllRewardUiData()
            val data = seeAllRewardUiModel.data
            if (seeAllRewardUiModel.status == DataWrapper.STATUS.SUCCESS) {
                // An empty cached list means the rewards must come from the v2 list API and be
                // mapped against the summary balance.
                if (data?.rewardList?.isEmpty() == true) {
                    val apiResult = rewardsUseCase.getRewardListApiV2()
                    if (apiResult.status == com.gg.uma.common.Status.SUCCESS) {
                        // A summary without a balance maps the list as if the balance were 0.
                        val mappedList = dataMapper.toSeeAllRewardItemUiData(apiResult.data, data?.balance ?: 0)
                        rewardList.clear()
                        rewardList.addAll(RewardUtils.filterAutoRewardData(mappedList))
                    } else {
                        // On API failure rewardList keeps its previous contents and only the error
                        // is shown.
                        errorMessageLiveData.postValue(
                            context.getString(R.string.generic_error_message),
                        )
                    }
                    // The balance is posted whether or not the API call worked; this path does not
                    // post _seeAllRewardUiModel or re-filter the tab.
                    _balanceLivedata.postValue(data?.balance ?: 0)
                } else {
                    data?.let {
                        // Returns data unchanged unless multiClipItem matches an entry in the list
                        // currently shown.
                        val updatedSeeAllRewardUiModel = getUpdatedListAfterMultiClip(it, multiClipItem)
                        // Writes the merged list back to the gallery cache, so later cache reads
                        // include the clipped item.
                        rewardsUseCase.updateGalleryRewardCache(updatedSeeAllRewardUiModel.rewardList)
                        rewardList.clear()
                        rewardList.addAll(RewardUtils.filterAutoRewardData(updatedSeeAllRewardUiModel.rewardList, fromPointsForServices))
                        _seeAllRewardUiModel.postValue(updatedSeeAllRewardUiModel)
                        // Re-filters only after a tab has been selected; before that
                        // selectedtabTag is null.
                        selectedtabTag?.let { tab -> updateData(tab) }
                        rewardBalanceLiveData.postValue(Pair(updatedSeeAllRewardUiModel.balance, multiClipItem))
                        if (startedRewardsLoadingTimer) {
                            startedRewardsLoadingTimer = false
                            stopRewardsLoadingTimer.call()
                        }
                        _balanceLivedata.postValue(it.balance)
                    } ?: _balanceLivedata.postValue(0)
                }
            } else {
                // A failed summary read shows the generic error and still posts a balance, 0 when
                // none is present.
                errorMessageLiveData.postValue(
                    context.getString(R.string.generic_error_message),
                )
                _balanceLivedata.postValue(data?.balance ?: 0)
            }
        }
    }

    /**
     * Reloads the list from the cached summary without any multi-clip merging and without touching
     * the balance LiveData.
     */
    fun fetchRewardData() {
        // Cancelling first means a slower earlier fetch cannot overwrite the list after a newer
        // one starts.
        rewardsFetchJob?.cancel()
        rewardsFetchJob = viewModelScope.launch {
            val seeAllRewardUiModel = rewardsUseCase.getSeeAllRewardUiData()
            if (seeAllRewardUiModel.status == DataWrapper.STATUS.SUCCESS) {
                LogAdapter.debug("CoroutineScope", seeAllRewardUiModel.data.toString())
                seeAllRewardUiModel.data?.let { data ->
                    rewardList.clear()
                    rewardList.addAll(RewardUtils.filterAutoRewardData(data.rewardList, fromPointsForServices))
                    // viewModelScope runs on the main thread, so value is set directly here
                    // instead of posted.
                    _seeAllRewardUiModel.value = data
                    selectedtabTag?.let { updateData(it) }
                }
            } else {
                // On failure rewardList and the shown model keep their previous contents.
                errorMessageLiveData.value = context.getString(R.string.generic_error_message)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no implementation
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no implementation
    }

    /**
     * The tab tag holds a reward count; for example, a tag of 3 shows only rewards whose
     * noOfRewardsRequired is 3.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tag goes through toString before toInt, so a tag of any type works as long as its
        // text is a number.
        selectedtabTag = tab?.tag?.toString()?.toInt()
        _onTabSelected.value = null
        updateData(selectedtabTag)
        // isTabBarLoaded is only ever set to true here, and only when accessibility is on.
        if (Utils.isAccessibilityEnabled(context)) {
            isTabBarLoaded.value = true
        }
    }

    /**
     * Rebuilds the visible subset from rewardList, so it must run after rewardList is refilled for
     * a refresh to show.
     */
    private fun updateData(selectedTab: Int?) {
        val filteredList = rewardList.filter { it.noOfRewardsRequired == selectedTab ?: false }
        selectedTabFilteredList.clear()
        // sortedBy is stable, so rewards with equal specialRank keep their order from rewardList.
        selectedTabFilteredList.addAll(filteredList.sortedBy { it.specialRank })
        _selectedTabFilteredData.postValue(selectedTabFilteredList)
    }

    /**
     * Routes by tag: stepper taps go by flow type, redeem taps start redemption, and any other tap
     * on a reward opens its detail screen.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "REWARD_STEPPER") {
            // A tap that arrives while another action holds the guard is refused by resetting that
            // stepper.
            if (!isClipInProgress) {
                isClipInProgress = true
                val rewardsItemUiData = dataModel as RewardsItemUiData
                this.rewardsItemUiData = rewardsItemUiData
                val rewardMultiClipStepper = view as RewardMultiClipStepper
                // The stepper's flow type both labels the MultiClipItem and selects the branch
                // below.
                val multiClipItem = MultiClipItem(rewardsItemUiData, rewardMultiClipStepper.getFlowType())
                when (rewardMultiClipStepper.getFlowType()) {
                    "unclip_reward" -> {
                        // Asynchronous; the guard is released when the reclaim coroutine ends, not
                        // here.
                        rewardsReclaimAPI(multiClipItem)
                    }
                    "reward_cannot_be_reclaimed" -> {
                        // Resets the stepper because no request is made in this branch.
                        rewardMultiClipStepper.onApiSuccess(false)
                        showCannotReclaimBottomSheet.value = true
                        isClipInProgress = false
                    }
                    "clip_limit_exceeded" -> {
                        rewardMultiClipStepper.onApiSuccess(false)
                        val snackBar = getWarningSnackBar(
                            null,
                            SpannableStringBuilder(
                                String.format(
                                    context.getString(R.string.offer_limit_reached),
                                    multiClipItem.dataModel.multiClipLimit,
                                ),
                            ),
                        )
                        snackBar?.show()
                        isClipInProgress = false
                    }
                    "warning_cant_be_unclipped" -> {
                        // Without a required count no sheet can be shown, so the stepper is reset
                        // instead.
                        this.rewardsItemUiData?.noOfRewardsRequired?.let {
                            _showFinalRedeemBottomSheet.value = Pair(
                                it,
                                multiClipItem,
                            )
                        } ?: run {
                            rewardMultiClipStepper.onApiSuccess(false)
                        }
                        isClipInProgress = false
                    }
                    "not_enough_rewards" -> {
                        rewardMultiClipStepper.onApiSuccess(false)
                        // The toast text comes from the AEM preferences for the given key; no
                        // snackbar appears when it has no title.
                        loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
                            aemPreferences,
                            "ADDITIONAL_POINTS",
                        )?.title?.let { title ->
                            getWarningSnackBar(
                                null,
                                SpannableStringBuilder(
                                    title,
                                ),
                            )?.show()
                        }
                        isClipInProgress = false
                    }
                    "clip_reward" -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_ALL_REWARDS_SIMPLIFIED_POINTS)
                        // Asynchronous; clipOffer releases the guard when its coroutine ends.
                        clipOffer(
                            rewardsItemUiData,
                            multiClipItem,
                        )
                    }
                    else -> {
                        // Unknown flow types reset the stepper and release the guard, so a stray
                        // value cannot lock later taps.
                        rewardMultiClipStepper.onApiSuccess(false)
                        isClipInProgress = false
                    }
                }
            } else {
                (view as RewardMultiClipStepper).onApiSuccess(false)
            }
        } else if (tag == context.getString(R.string.redeem)) {
            rewardsItemUiData = dataModel as RewardsItemUiData
            // Starts true when another action already holds isClipInProgress, so that guard is
            // not released here. Otherwise it stays false unless the reward has a required count
            // and that count is handed on through the clipped-reward LiveData. In that case
            // isClipInProgress stays set; otherwise it is released below.
            var mClipInProgress = isClipInProgress

            // The spinner, sheet and analytics run only for a UMASpinnerButton, but the required
            // count is posted for any view type.
            if (!isClipInProgress && rewardsItemUiData != null) {
                isClipInProgress = true
                if (view is UMASpinnerButton) {
                    // Refundable rewards start the progress spinner; others open the final redeem
                    // sheet with no multi-clip item.
                    if (rewardsItemUiData?.isRewardRefundable == true) {
                        _isProgress.postValue(true)
                    } else {
                        rewardsItemUiData?.noOfRewardsRequired?.let {
                            _showFinalRedeemBottomSheet.postValue(
                                Pair(
                                    it,
                                    null,
                                ),
                            )
                        }
                    }
                    // Hands the tapped button to observers, for example so they can drive its
                    // spinner.
                    redeemButtonLiveData.value = view
                    LoyaltyAnalytics.trackActionLoyalty("reward_redeemed", hashMapOf())
                }
                rewardsItemUiData?.noOfRewardsRequired?.let {
                    clippedRewardLiveData.postValue(it)
                    mClipInProgress = true
                }
            }

            if (!mClipInProgress) {
                isClipInProgress = false
            }
        } else if (dataModel is RewardsItemUiData) {
            // A plain tap on a reward opens its details, tagged with this screen's name so the
            // detail screen can tell where it came from.
            val bundle = Bundle()
            bundle.putParcelable("data_model", dataModel)
            bundle.putString("SCREEN_NAME", SeeAllRewardFragment.TAG)
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.see_all_reward_to_detail_cta, bundle)
        }
    }

    /**
     * Opens the same detail destination but without a SCREEN_NAME entry in the bundle.
     */
    override fun onClick(view: View, dataModel: Any?) {
        if (dataModel is RewardsItemUiData) {
            val bundle = Bundle()
            bundle.putParcelable("data_model", dataModel)
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.see_all_reward_to_detail_cta, bundle)
        }
    }

    /**
     * Returns the Job so callers can cancel or await it; every path that gets past the duplicate
     * check ends by removing the offer id and releasing the guard.
     */
    fun clipOffer(
        rewardsItemUiData: RewardsItemUiData,
        multiClipItem: MultiClipItem? = null,
    ): Job {
        return viewModelScope.launch {
            // When offline, the failure is reported and the guard released before the offer id is
            // recorded, so there is nothing to remove.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                _isProgress.value = false
                errorMessageLiveData.value =
                    context.getString(R.string.internet_not_enabled)
                multiClipObserver.value = Pair(false, multiClipItem)
                isClipInProgress = false
                return@launch
            }
            if (rewardsClipInProgress.contains(rewardsItemUiData.offerId)) {
                // cancel() only marks this job cancelled and does not return, so the launch
                // returns here and leaves the id and guards to the request already running.
                cancel()
                return@launch
            }
            // Recorded before the suspending call, so a second tap on the same offer during the
            // request reaches the duplicate check above.
            rewardsClipInProgress.add(rewardsItemUiData.offerId)
            val result = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
            if (result.status == com.gg.uma.common.Status.SUCCESS) {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS)
                // Multi-clip rewards only append the new clip id and notify the stepper; the
                // summary is not refreshed from here.
                if (isMultiClipItem(multiClipItem?.dataModel)) {
                    multiClipItem?.addNewClipId(result.data as ClipOfferResponse)
                    multiClipObserver.value = Pair(true, multiClipItem)
                    _isProgress.value = false
                } else {
                    // A single clip marks success, refreshes the summary and list, flags the item
                    // as clipped and queues the success toast.
                    _isRedeemAPISuccess.value = true
                    _isProgress.value = false
                    isRedeemApiSuccess = true
                    updateSummaryScreenAfterClip()
                    rewardsItemUiData.isClipped = true
                    _showToastLiveData.value = Pair(true, rewardsItemUiData)
                }
            } else if (result.status == com.gg.uma.common.Status.ERROR) {
                if (isMultiClipItem(multiClipItem?.dataModel)) {
                    multiClipObserver.value =
                        Pair(false, multiClipItem)
                } else {
                    _isProgress.value = false
                    isRedeemApiSuccess = false
                    _showToastLiveData.value = Pair(false, rewardsItemUiData)
                }
                // Failures are logged here only while the tracking feature flag is off.
                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    if (isRewardDetailsFragment) {
                        logClipError(
                            result.message
                                ?: "",
                        )
                    } else {
                        logError(
                            CoroutineScope::class.java.simpleName,
                            context.getString(
                                R.string.uma_member_rewards_view_all_page_clip_reward_api_failure,
                            ) + " " +
                                result.message,
                            true,
                        )
                    }
                }
            }
            // Reached after SUCCESS, after ERROR, and after any other status, which sends nothing
            // to observers.
            rewardsClipInProgress.remove(rewardsItemUiData.offerId)
            isClipInProgress = false
        }
    }

    /**
     * Refreshes the stored reward summary and then rebuilds the list through getRewardData,
     * passing multiClipItem on for merging.
     */
    fun updateSummaryScreenAfterClip(multiClipItem: MultiClipItem? = null) {
        // Calls made while a refresh is running are dropped, together with their multiClipItem.
        if (isFetchingRewardSummaryData) {
            return
        }

        try {
            isFetchingRewardSummaryData = true

            // Cancels any previous refresh job before launching the new one.
            rewardSummaryFetchJob?.cancel()

            rewardSummaryFetchJob = viewModelScope.launch {
                rewardsUseCase.updateRewardSummaryDbUponClip()
                getRewardData(multiClipItem)
                // getRewardData only launches its own coroutine and returns, so the flag clears
                // when the list reload starts, not when it finishes.
                isFetchingRewardSummaryData = false
            }
        } catch (e: CancellationException) {
            isFetchingRewardSummaryData = false
            LogAdapter.error(TAG, "Update reward summary flow job cancellation: $e")
        }
    }

    /**
     * Reports a visit only once a summary model exists; for example, tab 3 gives sub-page
     * "rewards-3", and "rewards-null" when no tab was selected.
     */
    fun reportAnalyticsViewState() {
        seeAllRewardUiModel.value?.let {
            val subPage2 = "rewards-${selectedtabTag}"
            val subPage2Map = hashMapOf<DataKeys, Any>()
            subPage2Map[DataKeys.NO_OF_REWARDS] = it.balance
            subPage2Map[DataKeys.SUB_PAGE2] = subPage2
            if (fromForUSeeAllRewards) {
                fromForUSeeAllRewards = false
                subPage2Map[DataKeys.MEDIAPLACEMENT] = "see-all-rewards"
            }
            LoyaltyAnalytics.loyaltyTrackStateWithMap("uma-rewards-visit", subPage2Map)
        }
    }

    /**
     * The success snackbar opens redeemed history with a flag to reload from the API; the failure
     * snackbar retries the clip, or asks for a refresh when no reward is known.
     */
    fun onSnackbarClickForClip(isSuccess: Boolean, rewardsItemUiData: RewardsItemUiData? = null) {
        if (isSuccess) {
            val bundle = bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true)
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.redeemedHistoryFragment, bundle)
        } else {
            if (rewardsItemUiData != null) {
                _isProgress.postValue(true)
                // The retry shows progress but does not take isClipInProgress; clipOffer still
                // drops it if the same offer is already in flight.
                clipOffer(
                    rewardsItemUiData,
                    MultiClipItem(
                        rewardsItemUiData,
                        "clip_reward",
                    ),
                )
            } else {
                _refreshAndTryAgain.postValue(true)
            }
        }
    }

    /**
     * On failure, retries the reclaim for the last tapped reward, and only when it is a multi-clip
     * reward.
     */
    fun onSnackbarClickForUnclip(isSuccess: Boolean) {
        if (isSuccess) {
            val bundle = bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true)
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.redeemedHistoryFragment, bundle)
        } else {
            if (isMultiClipItem(rewardsItemUiData)) {
                rewardsReclaimAPI(
                    rewardsItemUiData?.let {
                        MultiClipItem(
                            it,
                            "unclip_reward",
                        )
                    },
                )
            }
        }
    }

    /**
     * The list API result is not used directly here; the refresh that follows reads from the
     * updated store.
     */
    fun getUpdatedRewardsList() {
        viewModelScope.launch {
            rewardsUseCase.getRewardListApiV2()
            updateSummaryScreenAfterClip()
            isFetchingRewardSummaryData = true
        }
    }

    /**
     * Reclaims a clipped multi-clip reward and reports the outcome through multiClipObserver;
     * every path releases isClipInProgress.
     */
    fun rewardsReclaimAPI(multiClipItem: MultiClipItem? = null) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Runs on the IO dispatcher, which is why results are posted rather than set.
            viewModelScope.launch(Dispatchers.IO) {
                val rewardReclaimResult =
                    rewardsReclaimUseCase.getRewardsReclaim(
                        RedeemedHistoryViewModel.createMultiClipReclaimRequest(multiClipItem?.dataModel),
                    )

                if (rewardReclaimResult is ApiNetworkResult.Success<*>) {
                    rewardReclaimResult.response?.let { reclaimResponse ->
                        delay(2500L)
                        val result = reclaimResponse as? RewardsReclaimResponse
                        val success = result?.items?.firstOrNull()?.status
                        // Only a first item with status 1 counts as success; a missing item list,
                        // an empty list or any other status counts as failure.
                        val isSuccess = success == 1
                        multiClipObserver.postValue(Pair(isSuccess, multiClipItem))
                        if (result?.items?.firstOrNull()?.status != 1) {
                            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                                if (isRewardDetailsFragment) {
                                    logUnClipError(rewardReclaimResult.toString())
                                } else {
                                    RewardUtils.appDLogError(
                                        CoroutineScope::class.java.simpleName,
                                        context.getString(
                                            R.string.uma_member_rewards_page_view_all_unclip_reward_api_failure,
                                        ) + " " + rewardReclaimResult.response,
                                    )
                                }
                            }
                        }
                        // Tracked for every non-null response, whether or not the reclaim
                        // succeeded.
                        AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS_SUB)
                    } ?: run {
                        // A success result with no response body is reported as a failure.
                        multiClipObserver.postValue(Pair(false, multiClipItem))
                        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                            if (isRewardDetailsFragment) {
                                logUnClipError(rewardReclaimResult.toString())
                            } else {
                                RewardUtils.appDLogError(
                                    CoroutineScope::class.java.simpleName,
                                    context.getString(
                                        R.string.uma_member_rewards_page_view_all_unclip_reward_api_failure,
                                    ) + " " + rewardReclaimResult,
                                )
                            }
                        }
                    }
                } else if (rewardReclaimResult is ApiNetworkResult.Error) {
                    // Network errors are reported as failures, with the error message logged while
                    // the flag is off.
                    multiClipObserver.postValue(Pair(false, multiClipItem))
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        if (isRewardDetailsFragment) {
                            logUnClipError(rewardReclaimResult.errorMsg ?: "")
                        } else {
                            RewardUtils.appDLogError(
                                CoroutineScope::class.java.simpleName,
                                context.getString(
                                    R.string.uma_member_rewards_page_view_all_unclip_reward_api_failure,
                                ) + " " + rewardReclaimResult.errorMsg,
                            )
                        }
                    }
                } else {
                    // Any other result type counts as failure and is logged only from the details
                    // sheet, with an empty message.
                    multiClipObserver.postValue(Pair(false, multiClipItem))
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        if (isRewardDetailsFragment) {
                            logUnClipError("")
                        }
                    }
                }
                isClipInProgress = false
            }
        } else {
            // When offline, nothing is sent and the guard is released at once.
            errorMessageLiveData.value =
                context.getString(R.string.internet_not_enabled)
            multiClipObserver.value = Pair(false, multiClipItem)
            isClipInProgress = false
        }
    }

    // Puts the clipped item into the currently shown list and remaps that list against the new balance.
    fun getUpdatedListAfterMultiClip(
        data: SeeAllRewardUiModel,
        multiClipItem: MultiClipItem?,
    ): SeeAllRewardUiModel {
        if (multiClipItem != null) {
            // Reads the list currently published to observers, not data's list, so a merge needs
            // an earlier publish.
            val actualDataList = seeAllRewardUiModel.value?.rewardList?.toMutableList()

            val index = actualDataList?.indexOfFirst { item ->
                item.offerId == multiClipItem.dataModel.offerId
            }

            if (actualDataList != null && index != null && index >= 0) {
                // For example, if the clipped offer sits at index 2 of the shown list, that slot
                // takes multiClipItem.dataModel and the whole list is remapped against
                // data.balance.
                actualDataList[index] = multiClipItem.dataModel
                val mappedData = data.copy(
                    rewardList = RedeemedHistoryDataMapper.mapRewardBalanceToItems(data.balance, actualDataList),
                )
                return mappedData
            }
        }
        // Falls back to the fresh data when there is no item, no published list, or no matching
        // offer id.
        return data
    }

    fun callTrackState() {
        AnalyticsReporter.trackState(AnalyticsScreen.GR_DETAILS_CLICK)
    }

    /**
     * Builds a clip failure message from the fragment currently shown; if that fragment is not one
     * of the three listed, nothing is logged.
     */
    fun logClipError(errorMsg: String) {
        // The safe cast gives null when the UI context is not a MainActivity.
        val mainActivity = Settings.GetSingltone().getUiContext() as? MainActivity
        val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity)

        fragment?.let { safeFragment ->
            val message = when (safeFragment) {
                is RedeemedHistoryFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_redeem_page_reward_details_sheet_clip_reward_api_failure,
                    )

                is SeeAllRewardFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_view_all_page_reward_details_sheet_clip_reward_api_failure,
                    )

                is RewardsFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_page_reward_detail_sheet_clip_reward_api_failure,
                    )

                else -> ""
            }.orEmpty()

            // An empty message, from an unlisted fragment or a missing activity, skips logging.
            if (message.isNotEmpty()) {
                RewardUtils.appDLogError(
                    safeFragment::class.java.simpleName,
                    "$message $errorMsg",
                )
            }
        }
    }

    /**
     * Same lookup as logClipError, but with the unclip failure messages.
     */
    fun logUnClipError(errorMsg: String) {
        val mainActivity = Settings.GetSingltone().getUiContext() as? MainActivity
        val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(mainActivity)

        fragment?.let { safeFragment ->
            val message = when (safeFragment) {
                is RedeemedHistoryFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_redeem_page_reward_details_sheet_unclip_reward_api_failure,
                    )

                is SeeAllRewardFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_view_all_page_reward_details_sheet_unclip_reward_api_failure,
                    )

                is RewardsFragment ->
                    mainActivity?.getString(
                        R.string.uma_member_rewards_page_reward_detail_sheet_unclip_reward_api_failure,
                    )

                else -> ""
            }.orEmpty()

            if (message.isNotEmpty()) {
                RewardUtils.appDLogError(
                    safeFragment::class.java.simpleName,
                    "$message $errorMsg",
                )
            }
        }
    }

    /**
     * Builds the balance headline with the plural form chosen by the balance, where null counts as
     * 0.
     */
    fun getUsePointsText(balance: Int?): String {
        var balanceText = ""
        // a balance of -5001 selects the no-points text
        val allRewards = -5001

        if (balance == allRewards) {
            balanceText =
                Settings.GetSingltone().getAppContext().getString(R.string.current_balance_no_point)
        } else {
            val context: Context = Settings.GetSingltone().getAppContext()
            val format = context.resources.getQuantityString(
                R.plurals.current_balance_d_points,
                balance ?: 0,
            )
            // Swaps the plain number for its grouped form; for example, in a locale that groups
            // with commas, 12500 becomes "12,500".
            balanceText = String.format(format, balance ?: 0).replace("${balance ?: 0}", "%,d".format(balance ?: 0))
        }
        return balanceText
    }

    /**
     * Same plural choice as getUsePointsText, but the number is inserted without grouping.
     */
    fun getUsePointsDescription(balance: Int?): String {
        var balanceText = ""
        val allRewards = -5001

        if (balance == allRewards) {
            balanceText = Settings.GetSingltone().getAppContext()
                .getString(R.string.current_balance_no_rewards_desc)
        } else {
            val context: Context = Settings.GetSingltone().getAppContext()
            val format = context.resources.getQuantityString(
                R.plurals.current_balance_d_points,
                balance ?: 0,
            )
            balanceText = String.format(format, balance ?: 0)
        }
        return balanceText
    }

    fun getScreenLoadTrackStateData(balance: Int): HashMap<DataKeys, Any> {
        val dataMap: HashMap<DataKeys, Any> = HashMap()
        dataMap[DataKeys.SUBSECTION1] = "rewards"
        dataMap[DataKeys.SUBSECTION2] = "use-points"
        // Positive balances give a tag such as "[250]-pts"; zero or negative balances give
        // "no-points".
        dataMap[DataKeys.SUBSECTION3] = if (balance > 0) {
            String.format("[%d]-pts", balance)
        } else {
            "no-points"
        }
        return dataMap
    }
}
