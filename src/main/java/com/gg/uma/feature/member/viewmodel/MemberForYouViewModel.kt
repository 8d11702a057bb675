/*
 * Drives the For You rewards screen. A single mutable list of UI models, forYouDataList, is edited
 * in place and re-emitted through _forYouListLiveData. Clicks are dispatched by tag or view id
 * into coroutines that call the clip, reclaim, summary and grocery-rewards use cases. Their
 * results come back as LiveData events, such as progress, multi-clip outcomes, bottom sheets,
 * errors and navigation, and as Bindable properties that notify data binding. The isClipInProgress
 * flag lets only one clip, unclip or redeem request run at a time. The cash rewards toggle flows
 * remove and restore the grocery rewards section using a remembered position and copy, so that
 * state must be set by addCashRewardToggleUiModel or a successful toggle clip before an unclip can
 * put the section back.
 */
package com.gg.uma.feature.member.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.model.reward.RewardsReclaimItem
import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.gg.uma.api.model.reward.ServiceErrorDetail
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fp.uimodel.MemberForYouSubscriptionDetails
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.ui.MemberForYouFragment
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel
import com.gg.uma.feature.member.usecase.MemberUseCaseImpl
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardReclaimUseCaseImpl
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen's click handling comes in through the OnClick and ClipDealsInteractionListener
 * interfaces, and the clip use case is also handed to the MemberViewModel base. The lint
 * suppression covers LiveData writes in this class whose nullability the check cannot match to the
 * declared types.
 */
@SuppressLint("NullSafeMutableLiveData")
class MemberForYouViewModel(
    val context: Context,
    val memberUseCase: MemberUseCaseImpl,
    val clipOfferUseCase: ClipOfferUseCase,
    val rewardsReclaimUseCase: RewardReclaimUseCaseImpl
) :
    MemberViewModel(clipOfferUseCase = clipOfferUseCase),
    OnClick<Any>,
    ClipDealsInteractionListener {

    /**
     * Holds the latest summary refresh started by updateSummaryScreenAfterClip, so a new call
     * cancels the previous one and only the newest result reaches handleRewardsListResponse.
     */
    private var updateClipJob: Job? = null
    /**
     * Holds the running screen-data load so getMemberForYouScreenData can cancel it before
     * starting another.
     */
    private var memberFetchJob: Job? = null
    /**
     * The backing list for the screen. Sorting, banner insertion and the toggle flows all mutate
     * this same instance, and it is re-emitted after each change, so observers receive the live
     * list rather than a snapshot.
     */
    val forYouDataList: MutableList<BaseUiModel> = ArrayList()
    /**
     * Starts out holding the empty backing list itself, so observers see an empty screen before
     * any data arrives.
     */
    val _forYouListLiveData = MutableLiveData<List<BaseUiModel>>(forYouDataList)
    val _isProgress = MutableLiveData<Boolean>()
    /**
     * Carries the number of rewards required and an optional multi-clip item. The redeem button
     * path sends null for the item, while the stepper warning path sends the item being clipped.
     */
    val _showFinalRedeemBottomSheet = MutableLiveData<Pair<Int, MultiClipItem?>>()
    val _isRedeemAPISuccess = MutableLiveData<Boolean>()
    val _refreshAndTryAgain = MutableLiveData<Boolean>()
    /**
     * Keeps the UMASpinnerButton from the latest accepted redeem click so the screen can act on
     * that exact button afterwards.
     */
    val redeemButtonLiveData = MutableLiveData<View?>()
    private val _cashRewardToggleOnOffErrorMsgLiveData = MutableLiveData<String>()
    /**
     * The rewards list entry whose programType is "Auto Reward", found by
     * addCashRewardToggleUiModel. The toggle click does nothing while this is null. A successful
     * toggle clip stores the returned clipId on a copy of it, so the later unclip request can send
     * that id.
     */
    var autoRewardItemUiData: RewardsItemUiData? = null
    /**
     * Index at which the grocery rewards section is reinserted when the cash rewards toggle is
     * turned back off. The toggle code moves it as items are added or removed ahead of it.
     */
    private var groceryRewardsSectionPosition = 0
    private val _enableDisableUserIntercationLiveData = MutableLiveData<Boolean>()
    /**
     * Copy of the grocery rewards section taken out of the list while cash rewards are on.
     * cashRewardToggleUnclipApi puts it back at groceryRewardsSectionPosition.
     */
    private var groceryRewardSectionData: BaseUiModel? = null
    /**
     * Pairs the switch with the checked state it should be returned to after a failed or offline
     * toggle request.
     */
    private val _resetCashRewardToggleLiveData = MutableLiveData<Pair<SwitchMaterial?, Boolean>>()

    var memberForYouSubscriptionDetails: MemberForYouSubscriptionDetails? = null
    var rewardsItemUiData: RewardsItemUiData? = null
    var isBirthdayApiSuccess: MutableLiveData<Resource<DataWrapper<ProfileResponse>?>> = MutableLiveData()
    val isForYouListLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    val multiClipObserver = MutableLiveData<Pair<Boolean, MultiClipItem?>>()
    val showCannotReclaimBottomSheet = MutableLiveData<Boolean>()
    val hasRedeemedRewards = MutableLiveData<Boolean>()
    /**
     * Guard that stops a second clip, unclip or redeem from starting while one is running. Each
     * branch that starts a request or refuses one must clear it, or the stepper and redeem buttons
     * stop responding.
     */
    var isClipInProgress = false
    var isRewardsLoadingTimerStarted = false
    /**
     * Posts true after cash rewards are turned on and false after they are turned off.
     */
    val _toggleOnOffObserver = MutableLiveData<Boolean>()

    /**
     * Uses postValue so it can also be called from the IO coroutine in getUnClipData.
     */
    override fun accessibilityNotNetworkAvailableAndError() {
        errorMessageLiveData.postValue(context.getString(R.string.clip_error_dialog_desc))
    }

    /* Clicklisteners for for You section */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Every branch is chosen by the tag string, so the caller's tag must match one of these
        // literals or the redeem string exactly. Unmatched tags do nothing. Several branches cast
        // dataModel or view, and a wrong type throws ClassCastException.
        LogAdapter.debug(TAG, "onClick TAG- $tag pos- $pos")
        when (tag) {
            "REWARD_STEPPER" -> {
                // A tap that arrives while another request holds the guard is refused by resetting
                // that stepper in the else branch below.
                if (!isClipInProgress) {
                    isClipInProgress = true
                    // Stored so a later snackbar retry in onSnackbarClickForUnclip can rebuild the
                    // unclip request from the same reward.
                    rewardsItemUiData = dataModel as RewardsItemUiData
                    view as RewardMultiClipStepper
                    // The stepper's flow type decides which branch runs below, and later how
                    // updateMultiClipItemBasedOnFlowType changes the clip counts.
                    val multiClipRwd = MultiClipItem(dataModel, view.getFlowType())
                    when (view.getFlowType()) {
                        "clip_reward" -> {
                            LoyaltyAnalytics.trackActionLoyalty("reward_redeemed", hashMapOf())
                            AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_REWARDS_SIMPLIFIED_POINTS)
                            // clipOffer clears isClipInProgress itself once the request ends or is
                            // refused offline.
                            clipOffer(dataModel, multiClipRwd)
                        }

                        "clip_limit_exceeded" -> {
                            // This branch and the others that send no request report failure to
                            // the stepper and clear the guard straight away.
                            view.onApiSuccess(false)
                            Util.getWarningSnackBar(
                                message = SpannableStringBuilder(
                                    getString(R.string.offer_limit_reached)
                                        .format(multiClipRwd.dataModel.multiClipLimit)
                                )
                            )?.show()
                            isClipInProgress = false
                        }

                        "not_enough_rewards" -> {
                            view.onApiSuccess(false)
                            // The snackbar text is the title from the AEM toast entry keyed
                            // "ADDITIONAL_POINTS". If the mapper returns null, no snackbar
                            // appears, but the guard is still cleared.
                            loyaltyHubDataMapper
                                .mapRewardsSimplifiedToastMessage(
                                    aemPreferences, "ADDITIONAL_POINTS"
                                )?.let {
                                    Util.getWarningSnackBar(
                                        message = SpannableStringBuilder(it.title)
                                    )?.show()
                                }
                            isClipInProgress = false
                        }

                        "unclip_reward" -> {
                            // Not cleared here, because rewardsReclaimAPI clears the guard in both
                            // its online and offline paths.
                            rewardsReclaimAPI(multiClipRwd)
                        }

                        "reward_cannot_be_reclaimed" -> {
                            view.onApiSuccess(false)
                            showCannotReclaimBottomSheet.value = true
                            isClipInProgress = false
                        }

                        "warning_cant_be_unclipped" -> {
                            // The final redeem bottom sheet is opened with the required count and
                            // the item only when noOfRewardsRequired is present. Otherwise the
                            // stepper is reset. The guard is cleared in both cases, since no
                            // request has been sent yet.
                            var isClipSuccess = false
                            rewardsItemUiData?.noOfRewardsRequired?.run {
                                _showFinalRedeemBottomSheet.value = Pair(
                                    this, multiClipRwd
                                )
                                isClipSuccess = true
                            }
                            if (!isClipSuccess) {
                                view.onApiSuccess(false)
                            }
                            isClipInProgress = false
                        }

                        else -> {
                            view.onApiSuccess(false)
                            isClipInProgress = false
                        }
                    }
                } else {
                    (view as RewardMultiClipStepper).onApiSuccess(false)
                }
            }
            "FOR_U_REWARDS_BANNER" -> {
                // The bundle is filled from the current summary. If rewardSummaryUiModelLiveData
                // has no value, the destination receives an empty bundle.
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_HOW)
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.howForYouWorksFragment, Bundle().apply {
                        rewardSummaryUiModelLiveData.value?.let {
                            putInt("rewardPoints", it.rewardPoints)
                            putInt("rewardBalance", it.rewardBalance)
                            putString("will_expire", it.rewardExpiringBalance)
                            putLong(
                                "lastUpdatedtime", it.lastUpdatedInMilliseconds
                            )
                            putBoolean(
                                "score_card_api_fail", it.isScoreCardApifail
                            )
                            // isFpSubscribedUser returns a pair: first is read as the subscribed
                            // flag and second as the subscription-API-failed flag, the same way
                            // setRewardsDontExpireMsg reads them.
                            putBoolean(
                                "FP_SUBSCRIBED_USER",
                                FPUtils.isFpSubscribedUser(memberForYouSubscriptionDetails?.fPSubscriptionDetails).first
                            )
                            putBoolean(
                                "IS_FP_SUBSCRIPTION_API_FAILED",
                                FPUtils.isFpSubscribedUser(memberForYouSubscriptionDetails?.fPSubscriptionDetails).second
                            )
                        }
                    }
                )
            }

            "FOR_U_REDEEMED_REWARDS_BANNER" -> {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_GET_REWARD)
                // Sets the shared flag before navigating so the redeemed rewards destination can
                // tell how it was reached.
                RewardUtils.isGetYourRewardsLinkClick = true
                navigateToRedeemedRewards()
            }
            "GAS_REWARDS_BANNER" -> {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_PUMP)
                // The pump-station flag is posted before the navigation value is set.
                showPumpStationFragment.postValue(true)
                screenNavigationLiveData.value = ScreenNavigation(R.id.selectStationFragment)
            }
            "POINTS_HISTORY_BANNER" -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.pointsHistoryFragment)
                var path = PagePath("shop", "for-u", "points-history")
                // Only a Boolean true dataModel marks a deeplink arrival, and any other value
                // counts as false. A deeplink tracks just the page state, while a tap also sends
                // the sf.nav value, which here formats to "cta:for-u|linkclick|points-history".
                isPtsHistoryDeeplink = dataModel as? Boolean ?: false
                if (isPtsHistoryDeeplink.not()) {
                    val sdlParams = "cta:for-u|linkclick|%s".format("points-history")
                    val dataMap = ConcurrentHashMap<String, Any>().apply {
                        put("sf.nav", sdlParams)
                    }
                    AdobeAnalytics.trackStateWithMap(path, dataMap)
                } else {
                    AdobeAnalytics.trackState(path)
                }
            }
            // This branch matches only when the caller passes the same localized redeem string as
            // its tag.
            context.getString(R.string.redeem) -> {
                // Assigned before the guard check, so even a refused tap replaces the stored
                // reward.
                rewardsItemUiData = dataModel as RewardsItemUiData
                var isClipSuccess = false
                if (isClipInProgress == false){
                    isClipInProgress = true
                    // Only a UMASpinnerButton gets this handling. Refundable rewards just show
                    // progress, while non-refundable ones ask for confirmation through the final
                    // redeem bottom sheet with a null item.
                    when(view){
                        is UMASpinnerButton ->{
                            if (rewardsItemUiData?.isRewardRefundable == true){
                                _isProgress.postValue(true)
                            } else{
                                rewardsItemUiData?.noOfRewardsRequired?.run {
                                    _showFinalRedeemBottomSheet.postValue(
                                        Pair(this, null)
                                    )
                                }
                            }
                            redeemButtonLiveData.value = view
                            LoyaltyAnalytics.trackActionLoyalty("reward_redeemed", hashMapOf())
                        }
                    }
                    // The guard stays set only when a required count exists and was posted to
                    // clippedRewardLiveData. Without one, it is cleared so the next tap is
                    // accepted.
                    rewardsItemUiData?.noOfRewardsRequired?.run {
                        isClipSuccess = true
                        clippedRewardLiveData.postValue(this)
                    }
                    if (!isClipSuccess) {
                        isClipInProgress = false
                    }
                }
            }
            "REWARD_CARDVIEW" -> {
                // The detail screen receives the parcelled reward plus this fragment's TAG as its
                // source screen name.
                screenNavigationLiveData.value = ScreenNavigation(R.id.rewardDetailFragment, Bundle().apply {
                    putParcelable("data_model", dataModel as RewardsItemUiData)
                    putString("SCREEN_NAME", MemberForYouFragment.TAG)
                })
            }

            "FOR_U_REWARD_SCORECARD" -> {
                // Only a RewardSummaryUiModel opens the see-all list. Other payloads are ignored.
                if (dataModel is RewardSummaryUiModel) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            R.id.seeAllRewardFragment, Bundle().apply {
                                putBoolean("see-all-rewards", true)
                            }
                        )
                }
            }

            "CLIP_DEAL_TAG" -> {
                // The base class handles the clip itself. The tooltip is then shown only while
                // clippedForTooltip is set.
                onClipDealButtonClicked(dataModel, view) { syncMyShoppingListInDatabase() }
                if (clippedForTooltip) {
                    showClipDealTooltip(view)
                }

            }

            "OFFER_CARD_DETAILS" -> {
                onClipOfferDetails(dataModel)
            }

            "FRESH_PASS_TERMS", "banner_for_u" -> {
                // dataModel must be the URL string. Both tags open it under the unlimited delivery
                // terms title.
                screenNavigationLiveData.value = getWebViewScreenNavigation(
                    dataModel as String, context.getString(R.string.unlimited_delivery_terms_conditions)
                )
            }
            "LEARN_MORE_CLICKED" -> {
                // The header-title flow goes through navigateToFpFragmentWithHeader. Otherwise the
                // plain destination is opened with the learn-more flag.
                if (FPUtils.isHeaderTitleBackgroundFlow()) {
                    navigateToFpFragmentWithHeader()
                } else {
                    screenNavigationLiveData.value = ScreenNavigation(
                        3009, Bundle().apply {
                            putBoolean("learn-more-cta-freshpass", true)
                        }
                    )
                }
            }
            "CASH_REWARDS_LEARN_MORE" -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.howCashRewardsWorkFragment, Bundle().apply {
                    // If the mapper returns something other than a HowCashRewardsWorkUiModel, the
                    // safe cast puts null in the bundle.
                    val aemLoyaltyHubData = aemPreferences.getAEMLoyaltyHubData()
                    putParcelable(
                        "data_model",
                        getHowForYouRewardsWorkUiModel(aemLoyaltyHubData) as? HowCashRewardsWorkUiModel
                    )
                })
            }
            "CASH_REWARDS_TOGGLE" -> {
                // Runs only when a view was passed and the auto reward is known. A checked switch
                // with a CashRewardsToggleOffUiModel opts in through cashRewardToggleClipApi. An
                // unchecked switch with a RewardPointsToggleOnUiModel opts out through
                // cashRewardToggleUnclipApi. Any other combination does nothing.
                view?.let { it ->
                    autoRewardItemUiData?.let { autoRewardItemUiDataNote ->
                        if ((it as? SwitchMaterial)?.isChecked == true) {
                            (dataModel as? CashRewardsToggleOffUiModel)?.let { cashRewardsToggleOffUiModel ->
                                cashRewardToggleClipApi(
                                    autoRewardItemUiDataNote, cashRewardsToggleOffUiModel,
                                    aemPreferences.getAEMLoyaltyHubData(), it
                                )
                            }
                        } else if (dataModel is RewardPointsToggleOnUiModel) {
                            // The stored auto reward carries the clipId from the earlier opt-in
                            // clip, which createCashRewardUnclipRequest puts in the reclaim
                            // request.
                            cashRewardToggleUnclipApi(
                                autoRewardItemUiDataNote, aemPreferences.getAEMLoyaltyHubData(), it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Common Click listeners for My grocery rewards and for you section
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Dispatches on view id rather than tag. The see-all header and button navigate only when
        // dataModel is non-null.
        when (view.id) {
            R.id.tv_see_all,
            R.id.my_rewards_section_header_compose_view -> {
                dataModel?.let {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.seeAllRewardFragment, Bundle().apply {
                        putBoolean("see-all-rewards", true)
                    }
                    )
                }
            }
            // This id comes from the fulfillment module's R class, so it must be qualified to
            // avoid clashing with the app's R.
            com.dornerel.fulfillment.R.id.textViewTitle -> {
                screenNavigationLiveData.value = getWebViewScreenNavigation(
                    AllWebviewUrl.getFPTermsConditionsURL(), context.getString(R.string.unlimited_delivery_terms_conditions)
                )
            }
        }
    }

    fun getMemberForYouScreenData(isForceRefresh: Boolean = false) {
        try {
            // Cancelling the earlier job first means a refresh that arrives mid-load replaces it
            // instead of running alongside it.
            memberFetchJob?.cancel()
            memberFetchJob = viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so these flags are set with .value,
                // in order, around the suspending banner check.
                _isAPILoading.value = true
                forYouLoadingState = true
                // isForceRefresh is passed through so a forced refresh does not show the generic
                // error when the grocery rewards call fails.
                showRedeemedRewardsBannerAfterClip(isForceRefresh)
                _forYouListLiveData.value = forYouDataList
                isForYouListLoaded.value = true
                _isAPILoading.value = false
                forYouLoadingState = false
            }
        } catch (exception: CancellationException) {
            LogAdapter.debug(TAG, "MemberForYouViewModel data fetch job cancellation: $exception")
            _isAPILoading.value = false
            forYouLoadingState = false
            // Fires the one-shot rewards loading timer event for the screen.
            rewardsLoadingTimer.call()
        }
    }

    internal fun handleRewardsSorting(index: Int, rewardsMemberForYouUiModel: RewardsMemberForYouUiModel) {
        // Worked example with rewards A=1, B=3, C=5 and the auto reward at 2. With a balance of 3,
        // the filter keeps A, Auto and B, sorted descending to B, Auto, A. With a balance of 1,
        // only A and Auto pass, and A is not an auto reward, so the result is Auto, A. With a
        // balance of 0, the full list A, Auto, B, C is used. A null requirement counts as 0 in the
        // filter, comes first in ascending order and last in descending order.
        val sortedRewardsList = rewardsMemberForYouUiModel.rewardsList.sortedBy { it.noOfRewardsRequired }
        // With a positive balance show the rewards the user can redeem (and the auto reward) first
        if ((rewardSummaryUiDataModel?.rewardBalance ?: 0) > 0) {
            val sortedAndFilteredDataWithUserEligibility = sortedRewardsList.filter {
                (it.noOfRewardsRequired ?: 0) <= (rewardSummaryUiDataModel?.rewardBalance ?: 0) || it.programType == "Auto Reward"
            }.sortedByDescending { it.noOfRewardsRequired }
            // If the auto reward is the only affordable item, this check fails and the full
            // ascending list is shown instead.
            if (sortedAndFilteredDataWithUserEligibility.any { it.programType != "Auto Reward" }) {
                forYouDataList[index] = RewardsMemberForYouUiModel(sortedAndFilteredDataWithUserEligibility)
                return
            }
            // Only the auto reward is redeemable, show all rewards
            forYouDataList[index] = RewardsMemberForYouUiModel(sortedRewardsList.sortedBy { it.noOfRewardsRequired })
        } else {
            forYouDataList[index] = RewardsMemberForYouUiModel(sortedRewardsList.sortedBy { it.noOfRewardsRequired })
        }
    }

    fun setRewardsDontExpireMsg(rewardSummaryUiModel: RewardSummaryUiModel?) {
        // first is the subscription-eligible flag and second marks a failed subscription call.
        // When the call failed, the summary is left untouched.
        val isFpSubscribedUser = FPUtils.isFpSubscribedUser(memberForYouSubscriptionDetails?.fPSubscriptionDetails)
        val isFpApiFailed = isFpSubscribedUser.second
        val isFpEligibleUser = isFpSubscribedUser.first

        if (!isFpApiFailed) {
            // The message's click target is the same pair of routes as the LEARN_MORE_CLICKED tag.
            rewardSummaryUiModel?.rewardsDontExpireMsg = FPUtils.getRewardsDontExpireMsg(isFpEligibleUser) {
                if (FPUtils.isHeaderTitleBackgroundFlow()) {
                    navigateToFpFragmentWithHeader()
                } else {
                    screenNavigationLiveData.value = ScreenNavigation(3009)
                }
            }
            // Kept so handleRewardsListResponse can reapply it to every fresh summary copy.
            rewardDontExpireMsg = rewardSummaryUiModel?.rewardsDontExpireMsg
            if (isFpEligibleUser) {
                // Eligible subscribers get a blank expiry message in place of the expiry text.
                rewardSummaryUiModel?.rewardsExpireMsg = ""
            }
        }
    }

    // Updates the summary and the rewards section from the rewards list response
    fun handleRewardsListResponse(rewardList: List<BaseUiModel>, multiClipItem: MultiClipItem? = null) {
        // The summary copy takes the stored don't-expire message, since a new summary would
        // otherwise lose it. It must be assigned before sorting, because handleRewardsSorting and
        // getUpdatedListAfterMultiClip both read rewardBalance from it.
        val summary = rewardList.firstOrNull { it is RewardSummaryUiModel } as? RewardSummaryUiModel
        summary?.let { item -> rewardSummaryUiDataModel = item.copy(rewardsDontExpireMsg = rewardDontExpireMsg) }
        val rewardsMemberForYouUiModel = rewardList.firstOrNull { it is RewardsMemberForYouUiModel }
        rewardsMemberForYouUiModel?.run {
            val effectiveRewardMemberForYou = getUpdatedListAfterMultiClip(this as RewardsMemberForYouUiModel, multiClipItem)
            // The sorted section replaces the existing one in place. If the screen list holds no
            // rewards section, the new rewards are not added.
            val rewardsListIndex = forYouDataList.indexOfFirst { it is RewardsMemberForYouUiModel }
            if (rewardsListIndex >= 0) {
                handleRewardsSorting(rewardsListIndex, effectiveRewardMemberForYou)
            }
        }
        _forYouListLiveData.value = forYouDataList
        // After re-emitting, the sorted rewards list is written to the gallery cache.
        updateRewardsListCache()
    }

    /**
     * Returns the launched Job. Multi-clip items report their outcome through multiClipObserver,
     * while single rewards report through progress, redeem success and error LiveData.
     */
    fun clipOffer(rewardsItemUiData: RewardsItemUiData, multiClipItem: MultiClipItem? = null) = viewModelScope.launch {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            when {
                // Offline, a multi-clip item gets a failed pair, and a single reward gets the
                // no-internet message. Both clear the guard and return before any request is made.
                Util.isMultiClipItem(multiClipItem?.dataModel) -> {
                    multiClipObserver.value = Pair(false, multiClipItem)
                    isClipInProgress = false
                    return@launch
                }
                else -> {
                    _isProgress.value = false
                    errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
                    isClipInProgress = false
                    return@launch
                }
            }
        }
        val result = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
        when (result.status) {
            Status.SUCCESS -> {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS)
                syncMyShoppingListInDatabase()
                when {
                    Util.isMultiClipItem(multiClipItem?.dataModel) -> {
                        // The clip id from the response is recorded on the item so a later unclip
                        // can reclaim it.
                        multiClipItem?.addNewClipId(result.data as ClipOfferResponse?)
                        multiClipObserver.value = Pair(true, multiClipItem)
                        _isProgress.value = false
                    }
                    else -> {
                        _isRedeemAPISuccess.value = true
                        _isProgress.value = false
                        // A single reward's successful clip refreshes the summary and rewards list
                        // from the database.
                        updateSummaryScreenAfterClip()
                    }
                }
            }

            Status.ERROR -> {
                when {
                    // Here the reward argument itself, not the multi-clip item, decides whether
                    // the failure goes to multiClipObserver or to the generic error message.
                    Util.isMultiClipItem(rewardsItemUiData) -> {
                        multiClipObserver.value = Pair(false, multiClipItem)
                    }
                    else -> {
                        accessibilityNotNetworkAvailableAndError()
                        _isProgress.value = false
                    }
                }
                // Failures are logged only while the issue-tracking feature flag is off.
                if (UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                    logError("CoroutineScope", context.getString(R.string.uma_member_rewards_view_page_clip_reward_api_failure) + " " + result.message, true)
                }
            }

            else -> {}
        }
        // Reached on every outcome except the offline early returns, which clear the guard
        // themselves.
        isClipInProgress =  false
    }

    /**
     * Runs on the IO dispatcher, so LiveData is updated with postValue. The loading and
     * interaction-lock flags are set only around the clip call.
     */
    fun cashRewardToggleClipApi(rewardsItemUiData: RewardsItemUiData,
                                dataModel: CashRewardsToggleOffUiModel,
                                aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
                                view: View
    ) = viewModelScope.launch(Dispatchers.IO) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // Offline, the switch is returned to unchecked (false) and the no-internet message is
            // posted.
            _resetCashRewardToggleLiveData.postValue(Pair((view as? SwitchMaterial), false))
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.internet_not_enabled))
            return@launch
        }
        _isAPILoading.postValue(true)
        _enableDisableUserIntercationLiveData.postValue(true)
        val clipResult = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
        _isAPILoading.postValue(false)
        _enableDisableUserIntercationLiveData.postValue(false)

        when (clipResult.status) {
            Status.SUCCESS -> {
                // Stores the returned clipId on a copy of the auto reward. The opt-out reclaim
                // request depends on this id.
                autoRewardItemUiData?.let {
                    val res = clipResult.data as ClipOfferResponse?
                    autoRewardItemUiData = it.copy(clipId = res?.items?.firstOrNull()?.clipId)
                }
                // List edits and the binding-backed setters inside addToggleOnUi run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    //Remove childs
                    val itemIndex = forYouDataList.indexOfFirst { e -> e is RewardsMemberForYouUiModel }
                    if (itemIndex >= 0) {
                        // Worked example: with [toggleOff, banner, rewards], the saved position is
                        // 2. Removing the section gives [toggleOff, banner], and removing the
                        // toggle model gives [banner]. The unclip path later rebuilds [toggleOff,
                        // banner, rewards] from the saved position and copy.
                        groceryRewardsSectionPosition = itemIndex
                        groceryRewardSectionData = forYouDataList[groceryRewardsSectionPosition]
                        forYouDataList.removeAt(groceryRewardsSectionPosition)
                    }
                    // indexOf compares by equality against the list after the section has been
                    // removed. If the model is not found, nothing more is removed.
                    val toggleIndex = forYouDataList.indexOf(dataModel)
                    if (toggleIndex >= 0) {
                        forYouDataList.removeAt(toggleIndex)
                    }
                    addToggleOnUi(aemAppLoyaltyHubResponse)
                    _forYouListLiveData.postValue(forYouDataList)
                }
                _toggleOnOffObserver.postValue(true)
            }
            Status.ERROR -> {
                // A null error message is posted as an empty string, and the switch is returned to
                // unchecked.
                _cashRewardToggleOnOffErrorMsgLiveData.postValue(clipResult.message ?: "")
                _resetCashRewardToggleLiveData.postValue(Pair((view as? SwitchMaterial), false))
            }
            else -> {}
        }
    }

    /**
     * Opt-out counterpart of cashRewardToggleClipApi, also on IO. Failure paths here return the
     * switch to checked (true), the reverse of the opt-in flow.
     */
    fun cashRewardToggleUnclipApi(rewardsItemUiData: RewardsItemUiData? = null, aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?, view: View) = viewModelScope.launch(Dispatchers.IO) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            _resetCashRewardToggleLiveData.postValue(Pair((view as? SwitchMaterial), true))
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.internet_not_enabled))
            return@launch
        }
        _isAPILoading.postValue(true)
        _enableDisableUserIntercationLiveData.postValue(true)
        // The request holds the auto reward's clipId, or no items when the reward is null.
        val clipId = createCashRewardUnclipRequest(rewardsItemUiData)

        val res = rewardsReclaimUseCase.getRewardsReclaim(clipId)
        _isAPILoading.postValue(false)
        _enableDisableUserIntercationLiveData.postValue(false)
        when (res) {
            is ApiNetworkResult.Success  -> {
                val response = res.response as RewardsReclaimResponse?
                val status = response?.items?.firstOrNull()?.status
                val items = response?.items?.firstOrNull()
                // Only a first response item with status 1 counts as success. Any other status, or
                // a missing body or item, gets the service_problem message and a re-checked
                // switch.
                if (response != null && items != null && status != null && status == 1) {
                    withContext(Dispatchers.Main) {
                        // list is the same instance as forYouDataList, so these inserts change the
                        // screen list directly.
                        val list = forYouDataList
                        showCashRewardsToggleOnUI = false
                        showRewardPointsToggleOnUI = false
                        isOptedInCashRewards = false
                        getCashRewardsToggleOffUiModel(aemAppLoyaltyHubResponse)?.let {
                            // The toggle-off model goes in at index 0 first. The section is then
                            // inserted at the position that was recorded relative to a list that
                            // already held the toggle model at 0.
                            list.add(0, it)
                        }
                        groceryRewardSectionData?.let {
                            list.add(groceryRewardsSectionPosition, it)
                        }
                        _forYouListLiveData.postValue(list)
                    }
                    _toggleOnOffObserver.postValue(false)
                } else {
                    _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.service_problem))
                    _resetCashRewardToggleLiveData.postValue(Pair((view as? SwitchMaterial), true))
                }
            }
            is ApiNetworkResult.Error ->{
                _cashRewardToggleOnOffErrorMsgLiveData.postValue(res.errorMsg ?: "")
                _resetCashRewardToggleLiveData.postValue(Pair((view as? SwitchMaterial), true))
            }
            else -> {}
        }
    }

    private fun syncMyShoppingListInDatabase() {
        doInIo {
        }
    }

    /**
     * Each call cancels the previous refresh. The optional multi-clip item is merged into the
     * refreshed rewards list through handleRewardsListResponse.
     */
    fun updateSummaryScreenAfterClip(multiClipItem: MultiClipItem? = null) {
        updateClipJob?.cancel()
        updateClipJob = viewModelScope.launch {
            val result = memberUseCase.updateRewardSummaryDbUponClip()
            if (result.status == Status.SUCCESS) {
                handleRewardsListResponse(result.rewardList, multiClipItem)
            } else {
                errorMessageLiveData.value = context.getString(R.string.generic_error_message)
                _isProgress.postValue(false)
            }
        }
    }

    //Update redeemed reward banner status when clip/unclip a deal
    suspend fun showRedeemedRewardsBannerAfterClip(isForcedRefresh: Boolean = false) {
        // A successful response with a count above zero changes nothing here. A zero or missing
        // count, or a failed call, goes to hideBannerIfShown. Only the failure path shows the
        // generic error, and it does so unless the refresh was forced.
        val result = memberUseCase.fetchMyGroceryRewardsV2()
        if (result.status == Status.SUCCESS) {
            if (((result.data as MyGroceryRewardsUiModel?)?.rewardsCount ?: 0) <= 0) {
                hideBannerIfShown()
            }
        } else {
            hideBannerIfShown()
            if (!isForcedRefresh) {
                errorMessageLiveData.postValue(context.getString(R.string.generic_error_message))
            }
            if (UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                logError(TAG, context.getString(R.string.uma_member_reward_page_my_list_api_failure) + " " + result.message + " ", true)
            }
        }
    }

    fun addBannerIfHidden(rewardsCount: Int = 1) {
        // The redeemed-rewards banner is identified by its click tag, so another
        // RewardsBannerUiModel does not count as already shown.
        val isBannerAlreadyShown = forYouDataList.any {
            (it is RewardsBannerUiModel) && it.clickTagConstant == "FOR_U_REDEEMED_REWARDS_BANNER"
        }
        val rewardsIndex = forYouDataList.indexOfFirst { it is RewardsMemberForYouUiModel }
        // Worked example: with [summary, rewards] and no banner, the rewards index is 1, and the
        // banner goes in at 1, giving [summary, banner, rewards]. The default count of 1 passes
        // the check, while 0 or a missing rewards section adds nothing.
        if (rewardsCount > 0 && !isBannerAlreadyShown && rewardsIndex >= 0) {
            val redeemedRewardsBannerUiModel = RewardsBannerUiModel(
                context.getString(R.string.for_u_redeemed_rewards_banner_txt),
                R.drawable.ic_rewards_clip,
                "FOR_U_REDEEMED_REWARDS_BANNER",
                context.getString(R.string.for_u_redeemed_rewards_icon)
            )
            forYouDataList.add(rewardsIndex, redeemedRewardsBannerUiModel)
            _forYouListLiveData.postValue(forYouDataList)
            // The redeemed-rewards flag is posted only when that section is enabled by
            // Util.isRedeemedRewardsSection.
            if (Util.isRedeemedRewardsSection()) {
                hasRedeemedRewards.postValue(true)
            }
        }
    }

    fun hideBannerIfShown() {
        forYouDataList.filterIsInstance<RewardsBannerUiModel>().forEach {
        }
    }

    fun getUserEducationToastData(): SpannableStringBuilder? {
        // The toast title's "%@" placeholders are all replaced with the default cash value's
        // points, or with nothing when no value is present. The ctaLink text is then made
        // clickable, opening the AEM landing screen, and set in bold. The result is null when
        // there is no title.
        val rewardSimplifiedMapData = loyaltyHubDataMapper
            .getRewardEducationToastMsgData(aemPreferences.getAEMLoyaltyHubData())
        val defaultCashValueData = loyaltyHubDataMapper
            .getDefaultCashValue(aemPreferences.getAEMLoyaltyHubData())
        return rewardSimplifiedMapData?.title?.replace(
            REGEX, defaultCashValueData?.points ?: "", false
        )?.let {
            it.asClickableSpan(
                textToHighlight = rewardSimplifiedMapData?.ctaLink,
                isUnderlined = false,
                onClick = {
                    navigateToAemLandingScreen()
                })?.textToBoldSpan(rewardSimplifiedMapData?.ctaLink, com.dornerel.andztp.R.font.nunito_semibold)
        }
    }

    fun navigateToAemLandingScreen() {
        screenNavigationLiveData.value = ScreenNavigation(R.id.aemLandingPageFragment)
    }

    // Updates the user's birthday
    fun updateUserDOBApi(birthdayDate: String, getPointAllocationStatus: Boolean = false) {
        // The use case result, success or failure, is posted into isBirthdayApiSuccess for the
        // screen to read.
        try {
            viewModelScope.launch {
                _isAPILoading.value = true
                val result = memberUseCase.updateUserDOBApi(birthdayDate, getPointAllocationStatus)
                try {
                    isBirthdayApiSuccess.value = result
                } catch (exception: Throwable) {
                    LogAdapter.debug("CoroutineScope", "updateUserDOBApi flow exception $exception")
                }
            }
        } catch (exception: CancellationException) {
            LogAdapter.debug(TAG, "MemberForYouViewModel data fetch job: $exception")
        }
    }

    fun getErrorMessage(errorString: String): String {
        // Falls back to the plain fp_error_msg text for empty input or input that does not parse.
        // Otherwise, statusCode 400 with message "Bad request" gives fp_error_msg, a space,
        // fp_code, then " 400 - Bad request".
        var message: String = context.getString(R.string.fp_error_msg)
        if (!TextUtils.isEmpty(errorString)) {
            try {
                val gson = Gson()
                val errorDetail: ServiceErrorDetail = gson.fromJson(errorString, ServiceErrorDetail::class.java)
                message = context.getString(R.string.fp_error_msg) + " " + context.getString(R.string.fp_code) + " " + errorDetail.statusCode + " - " +
                        errorDetail.message
            } catch (e: Exception) {
                LogAdapter.debug("error", e.message)
            }
        }
        return message
    }

    fun showClipDealTooltip(view: View?) {
        // A ClipButtonV2 is published as is. The parent frame is searched for its inner clip
        // button, and only that path clears clippedForTooltip. Other views are ignored.
        view?.let { clipDealView ->
            if (clipDealView is ClipButtonV2) {
                _clipDeal.value = clipDealView
            } else if (clipDealView.id == R.id.btn_clip_deal_parent) {
                (clipDealView as? FrameLayout)?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)?.let {
                    _clipDeal.value = it
                }
                clippedForTooltip = false
            }
        }
    }

    /**
     * Last message built by setRewardsDontExpireMsg. It is reapplied to each new summary copy in
     * handleRewardsListResponse.
     */
    private var rewardDontExpireMsg: SpannableString? = null

    val forYouListLiveData: LiveData<List<BaseUiModel>> get() = _forYouListLiveData
    /**
     * One-shot event fired from the cancellation path of getMemberForYouScreenData.
     */
    val rewardsLoadingTimer: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val isProgressObserver: LiveData<Boolean> get() = _isProgress
    val showFinalRedeemBottomSheet: LiveData<Pair<Int, MultiClipItem?>> get() = _showFinalRedeemBottomSheet
    val isRedeemAPISuccessObserver: LiveData<Boolean> get() = _isRedeemAPISuccess
    val refreshAndTryAgainObserver: LiveData<Boolean> get() = _refreshAndTryAgain
    val cashRewardToggleOnOffErrorMsgLiveData: LiveData<String> get() = _cashRewardToggleOnOffErrorMsgLiveData
    val enableDisableUserIntercationLiveData: LiveData<Boolean> get() = _enableDisableUserIntercationLiveData
    val resetCashRewardToggleLiveData: LiveData<Pair<SwitchMaterial?, Boolean>> get() = _resetCashRewardToggleLiveData
    val toggleOnOffObserver: LiveData<Boolean> get() = _toggleOnOffObserver
    /**
     * Built on first use from the application context held by the Settings singleton, not from the
     * constructor's context.
     */
    internal val aemPreferences by lazy { AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()) }
    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext()) }
    /**
     * True while the For You screen data loads; the screen's binding shows its spinner and tints
     * the list background while it is set. 644 is the field id that binding listens on for it.
     */
    @get:Bindable
    var forYouLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(644)
        }

    /**
     * This setter and the ones below notify the binding on every assignment, even when the value
     * is unchanged, so setting the same value again still refreshes bound views.
     */
    @get: Bindable
    var showCashRewardsToggleOnUI: Boolean? = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(1490)
        }

    @get: Bindable
    var showRewardPointsToggleOnUI: Boolean? = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(1594)
        }

    @get:Bindable
    var cashRewardsToggleOnUiModel: CashRewardsToggleOnUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(213)
        }

    @get:Bindable
    var rewardPointsToggleOnUiModel: RewardPointsToggleOnUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(1347)
        }

    @get:Bindable
    var rewardPointsToggleOffUiModel: RewardPointsToggleOffUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(1346)
        }

    /**
     * Overrides the base property so the text built in addToggleOnUi reaches the binding.
     */
    @get:Bindable
    override var rewardPointGetFpText: SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(1344)
        }

    @get:Bindable
    override var rewardPointToggleOffGetFpText: SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(1345)
        }

    @get:Bindable
    var rewardSummaryUiDataModel: RewardSummaryUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(1348)
        }

    /**
     * This flag and the next have no notification, so bound views do not update when they change.
     */
    var rewardsScoreCardVisibility = false

    var rewardsSimplifiedV2ScoreCardVisibility = false

    // Visible only while a summary is loaded and the user hasn't opted in to cash rewards
    @get:Bindable
    var rewardsPointsScoreCardVisibility: Boolean = false
        get() = rewardSummaryUiDataModel != null && !isOptedInCashRewards
        set(value) {
            // Assignments only trigger the notification. The getter ignores the stored field and
            // recomputes the value from the summary and the opt-in flag.
            field = value
            notifyPropertyChanged(1352)
        }

    @get:Bindable
    var isOptedInCashRewards = false
        set(value) {
            field =  value
            // Notifies the same binding id as rewardsPointsScoreCardVisibility, so opting in or
            // out makes the binding re-read that computed visibility.
            notifyPropertyChanged(1352)
        }

    /**
     * Opens the deals destination with the bundle marking the FRESH_PASS section.
     */
    private fun navigateToFpFragmentWithHeader() {
        screenNavigationLiveData.value = ScreenNavigation(
            3089, Bundle().apply {
                putString("LAUNCHPAD_DEALS_NAVIGATION", "FRESH_PASS")
            }
        )
    }

    fun getToolTipViewPosition(clickConstant: String): Int {
        // Returns the index of the first RewardsBannerUiModelV2 whose pushSection equals the
        // constant, or -1 when none matches.
        forYouDataList.forEachIndexed { index, uiModel ->
            if (uiModel is RewardsBannerUiModelV2) {
                if (uiModel.pushSection == clickConstant) {
                    return index
                }
            }
        }
        return -1
    }

    companion object {
        const val O = " O "
        /**
         * The String overloads of replace and replaceFirst treat this as literal placeholder text,
         * not a pattern.
         */
        private const val REGEX = "%@"
        private const val TAG = "MemberForYouViewModel"

        /**
         * Mutates the item's dataModel in place and returns that same object. Example: an unclip
         * of clippedCount 2, totalClippedCount 5 with ids [a, b] gives 1, 4 and [b]. A clip or
         * warning flow adds one to both counts. Any other flow type leaves it unchanged.
         */
        @JvmStatic
        fun updateMultiClipItemBasedOnFlowType(multiClipRwd: MultiClipItem): RewardsItemUiData {
            when (multiClipRwd.flowType) {
                "unclip_reward" -> {
                    multiClipRwd.dataModel.clippedCount -= 1
                    multiClipRwd.dataModel.totalClippedCount -= 1
                    multiClipRwd.dataModel.multiClipIds?.removeFirstOrNull()
                }
                "clip_reward", "warning_cant_be_unclipped" -> {
                    multiClipRwd.dataModel.clippedCount += 1
                    multiClipRwd.dataModel.totalClippedCount += 1
                }
            }
            return multiClipRwd.dataModel
        }
    }
    /**
     * When online, the request runs on IO, and the guard is cleared in finally on the main thread
     * under NonCancellable, so even a cancelled request releases it. When offline, a multi-clip
     * item gets a failed pair, and anything else gets the no-internet message.
     */
    fun rewardsReclaimAPI(multiClipItem: MultiClipItem? = null) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    getUnClipData(multiClipItem)
                } finally {
                    withContext(Dispatchers.Main + kotlinx.coroutines.NonCancellable) {
                        isClipInProgress = false
                    }
                }
            }
        } else {
            when {
                Util.isMultiClipItem(multiClipItem?.dataModel) -> {
                    multiClipObserver.value = Pair(false, multiClipItem)
                }
                else -> {
                    errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
                }
            }
            // The guard is cleared when the request is refused, or once it returns.
            isClipInProgress = false
        }
    }
    private suspend fun getUnClipData(multiClipItem: MultiClipItem? = null) {
        // The reclaim request is built by RedeemedHistoryViewModel's helper from the item's
        // dataModel, or from null when no item is passed.
        val rewardsReclaimRequest = RedeemedHistoryViewModel.createMultiClipReclaimRequest(multiClipItem?.dataModel)
        when (val res = rewardsReclaimUseCase.getRewardsReclaim(rewardsReclaimRequest)) {
            is ApiNetworkResult.Success -> {
                val response = res.response as RewardsReclaimResponse?
                if (response != null) {
                    AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS_SUB)
                    // The outcome is posted 2500 ms after the response arrives, with status 1
                    // counting as success.
                    delay(2500)
                    val status = response.items?.firstOrNull()?.status
                    multiClipObserver.postValue(
                        Pair((status == 1), multiClipItem)
                    )
                } else {
                    // A success wrapper with no body is logged (while the flag is off) and
                    // reported as a failed pair.
                    if (UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                        RewardUtils.appDLogError("CoroutineScope", context.getString(R.string.uma_member_rewards_page_unclip_reward_api_failure) + " " + res)
                    }
                    multiClipObserver.postValue(
                        Pair(false, multiClipItem)
                    )
                }
            }
            else -> {
                // Only Error results carry errorMsg to log. The failure is then reported by
                // multi-clip pair or by the generic clip error.
                if (res is ApiNetworkResult.Error && UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                    RewardUtils.appDLogError("CoroutineScope", context.getString(R.string.uma_member_rewards_page_unclip_reward_api_failure) + " " + res.errorMsg)
                }
                when {
                    Util.isMultiClipItem(multiClipItem?.dataModel) -> {
                        multiClipObserver.postValue(
                            Pair(false, multiClipItem)
                        )
                    }
                    else -> {
                        accessibilityNotNetworkAvailableAndError()
                    }
                }
            }
        }
    }

    /**
     * A successful clip's snackbar action tracks the toast and opens redeemed history with the
     * API-fetch flag. A failed one asks the screen to refresh and retry.
     */
    fun onSnackbarClickForClip(isSuccess: Boolean) {
        if (isSuccess) {
            AdobeAnalytics.trackAction(
                "toast-message", hashMapOf(DataKeys.USER_MESSAGES to "reward_view-all-redeemed-rewards")
            )
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.redeemedHistoryFragment, bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true)
            )
        } else {
            _refreshAndTryAgain.postValue(true)
        }
    }

    /**
     * On failure, only multi-clip rewards are retried. The retry rebuilds an "unclip_reward" item
     * from the last stored rewardsItemUiData.
     */
    fun onSnackbarClickForUnclip(isSuccess: Boolean) {
        if (isSuccess) {
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.redeemedHistoryFragment, bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true)
            )
        } else if (Util.isMultiClipItem(rewardsItemUiData)) {
            rewardsReclaimAPI(rewardsItemUiData?.let { MultiClipItem(it, "unclip_reward") })
        }
    }

    /**
     * Sends the first rewards section's list to the gallery cache. Nothing is written when the
     * screen has no rewards section.
     */
    private fun updateRewardsListCache() = viewModelScope.launch {
        val reward = forYouDataList.filterIsInstance<RewardsMemberForYouUiModel>().firstOrNull()
        reward?.let { memberUseCase.updateGalleryRewardCache(it.rewardsList) }
    }

    /**
     * Replaces the reward with the same offerId by the multi-clip item's model, then remaps the
     * current balance across all items. A null item or an offerId with no match returns the input
     * unchanged.
     */
    fun getUpdatedListAfterMultiClip(
        data: RewardsMemberForYouUiModel, multiClipItem: MultiClipItem?
    ): RewardsMemberForYouUiModel {
        var modifiedList = data
        multiClipItem?.let {
            val tempList = data.rewardsList.toMutableList()
            val index = tempList.indexOfFirst { offer ->
                offer.offerId == multiClipItem.dataModel.offerId
            }
            if (index >= 0) {
                tempList[index] = multiClipItem.dataModel
                modifiedList = data.copy(
                    rewardsList = RedeemedHistoryDataMapper.mapRewardBalanceToItems(
                        rewardSummaryUiDataModel?.rewardBalance, tempList
                    )
                )
            }
        }
        return modifiedList
    }

    fun navigateToRedeemedRewards() {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.redeemedHistoryFragment, bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true)
        )
    }

    fun getCashRewardsToggleOffUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapCashRewardsToggleOffToUiModel(aemData)
    }

    /**
     * The mapped toggle-on model is copied with savings and expiry text and with point, balance
     * and expiring values from the current summary. Each is null or empty when no summary is
     * loaded.
     */
    fun getCashRewardsToggleOnUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapCashRewardsToggleOnToUiModel(aemData)
            ?.let { model ->
                model.copy(
                    rewardsSubTitle = setRewardsSavingsText(model.rewardsSubTitle, rewardSummaryUiDataModel),
                    expirySubTitle = setCashRewardsExpiryMessage(model.expirySubTitle, rewardSummaryUiDataModel?.rewardExpiringBalance),
                    rewardPoints = rewardSummaryUiDataModel?.rewardPoints,
                    rewardBalance = rewardSummaryUiDataModel?.rewardBalance,
                    rewardExpiringBalance = rewardSummaryUiDataModel?.rewardExpiringBalance
                )
            }
    }

    fun getRewardPointsToggleOnUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        // Subscription status comes from isFpSubscribedUser here, while the toggle-off builder
        // below asks FPUtils.isFreshPassSubscribed.
        return loyaltyHubDataMapper.mapRewardPointsToggleOnToUiModel(aemData, rewardSummaryUiDataModel, FPUtils.isFpSubscribedUser(memberForYouSubscriptionDetails?.fPSubscriptionDetails).first)
    }

    fun getRewardPointsToggleOffUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapRewardPointsToggleOffToUiModel(aemData, rewardSummaryUiDataModel, FPUtils.isFreshPassSubscribed())
    }

    fun getFailedToLoadUiData(aemData: AEMAppLoyaltyHubResponse? = null): BaseUiModel? {
        return loyaltyHubDataMapper.getScorecardFailedToLoadUiData(aemData)
    }

    fun getHowForYouRewardsWorkUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapHowCashRewardsBottomsheetUiModel(aemData)
    }

    fun setRewardsSavingsText(aemStr: String?, data: RewardSummaryUiModel?): String {
        // Returns an empty string when there is no summary or no template. Otherwise it hands
        // replaceFirstForEach the cash_rewards plural for the balance and the balance formatted to
        // two decimals.
        val rewardBalance = data?.rewardBalance ?: return ""
        return aemStr?.replaceFirstForEach(
            REGEX, BannerUtils.getQuantityString(R.plurals.cash_rewards, rewardBalance, rewardBalance), DealsUtils.format(rewardBalance.toDouble(), 2)
        ) ?: ""
    }

    fun setCashRewardsExpiryMessage(aemStr: String?, rewardsExpiring: String?): String {
        // Needs a non-empty numeric expiring count and a non-empty template. A non-numeric count
        // throws NumberFormatException from toInt. After the count is placed, 1 to 7 remaining
        // days fills the next placeholder with the in_x_days plural, 0 days with the today string,
        // and any other day count yields an empty message.
        return rewardsExpiring?.takeIf { it.isNotEmpty() && aemStr.isNotNullOrEmpty() }?.toInt()?.let { count ->
            // Calculate the first replacement string
            val firstReplacement = aemStr?.replaceFirstForEach(
                REGEX, rewardsExpiring, BannerUtils.getQuantityString(R.plurals.rewards, count)
            )

            // Get the remaining days for rewards expiry
            when (val remainingDaysForRewardsExpiry = DateConversionUtils.getRemainingDaysForRewardsExpiry()) {
                in 1..7 -> {
                    // Replace the first occurrence with the count of remaining days
                    firstReplacement?.replaceFirst(
                        REGEX, BannerUtils.getQuantityString(
                            R.plurals.in_x_days, remainingDaysForRewardsExpiry, remainingDaysForRewardsExpiry
                        ), false
                    )
                }
                0 -> {
                    // Replace the regex with "Today" if days are zero
                    firstReplacement?.replaceFirst(
                        REGEX, Settings.GetSingltone().getAppContext().getString(R.string.today), false
                    )
                }
                else -> {
                    // Default case where neither condition matches
                    ""
                }
            }
        } ?: ""
    }

    fun addCashRewardToggleUiModel(
        dataList: MutableList<BaseUiModel>,
        aemData: AEMAppLoyaltyHubResponse?
    ) {
        // Worked example: with [summary, rewards], the section at 1 is replaced by a copy filtered
        // through filterAutoRewardData. Status "C" (any case) turns on the toggle UI, removes the
        // section and sets the position to 2. Otherwise, the toggle-off model is inserted at 0,
        // which pushes the section to 2. Either way, the unclip path reinserts the section at 2
        // after adding the toggle model at 0.
        val rewardsMemberIndex = dataList.indexOfFirst { it is RewardsMemberForYouUiModel }
        if (rewardsMemberIndex >= 0) {
            var toggleHandled = false
            autoRewardItemUiData = (dataList[rewardsMemberIndex] as RewardsMemberForYouUiModel).rewardsList
                .firstOrNull { it.programType == "Auto Reward" }

            autoRewardItemUiData?.let { autoRewardItem ->
                groceryRewardsSectionPosition = rewardsMemberIndex
                groceryRewardSectionData = (dataList[rewardsMemberIndex] as RewardsMemberForYouUiModel).copy(
                    rewardsList = RewardUtils.filterAutoRewardData((dataList[rewardsMemberIndex] as RewardsMemberForYouUiModel).rewardsList)
                )
                dataList.removeAt(groceryRewardsSectionPosition)
                dataList.add(groceryRewardsSectionPosition, groceryRewardSectionData as RewardsMemberForYouUiModel)
                when {
                    autoRewardItem.status.equals("C", true) -> {
                        addToggleOnUi(aemData)
                        dataList.removeAt(groceryRewardsSectionPosition)
                        ++groceryRewardsSectionPosition
                        toggleHandled = true
                    }
                    else -> {
                        isOptedInCashRewards = false
                        showCashRewardsToggleOnUI = false
                        showRewardPointsToggleOnUI = false
                        getCashRewardsToggleOffUiModel(aemData)?.let {
                            dataList.add(0, it)
                            ++groceryRewardsSectionPosition
                            toggleHandled = true
                        }
                    }
                }
            }
            // Reached when there is no auto reward, or when the toggle-off mapper returns null.
            // The section stays as the filtered copy in that second case.
            if (!toggleHandled) {
                hideCashRewardsToggleUi()
            }
        } else {
            hideCashRewardsToggleUi()
        }
    }

    /**
     * Resets all three flags so neither toggle view is shown and the points scorecard visibility
     * can apply.
     */
    fun hideCashRewardsToggleUi() {
        showCashRewardsToggleOnUI = false
        showRewardPointsToggleOnUI = false
        isOptedInCashRewards = false
    }

    fun addToggleOnUi(aemData: AEMAppLoyaltyHubResponse?) {
        // Sets the state for the reward-points-on view and clears the cash model. These setters
        // notify the binding, so callers on IO must switch to Main first, as the toggle clip flow
        // does.
        isOptedInCashRewards = true
        showCashRewardsToggleOnUI = false
        showRewardPointsToggleOnUI = true
        cashRewardsToggleOnUiModel = null
        // The mapper should return a RewardPointsToggleOnUiModel. Any other result, null
        // included, leaves the model null.
        rewardPointsToggleOnUiModel = getRewardPointsToggleOnUiModel(aemData) as? RewardPointsToggleOnUiModel
        // The disclaimer's ctaLink becomes clickable and reuses the FOR_U_REWARDS_BANNER click
        // path with no view.
        rewardPointsToggleOnUiModel?.let { model ->
            rewardPointsToggleOnUiModel =
                model.copy(
                    disclaimer = RewardUtils.addClickableSpan(
                        model.disclaimer?.toString(),
                        model.ctaLink,
                        R.color.n700_coffee_grey
                    ) { onClick(Any(), 0, "FOR_U_REWARDS_BANNER", null) })
        }
        // An empty builder is used when FPUtils returns null, so the bound text is never null.
        rewardPointGetFpText = FPUtils.getRewardPointGetFPText(rewardPointsToggleOnUiModel?.fpTitle, rewardPointsToggleOnUiModel?.fpTitleCTALink) { screenNavigationLiveData.value = ScreenNavigation(
            4004
        ) } ?: SpannableStringBuilder("")
    }

    fun createCashRewardUnclipRequest(dataModel: RewardsItemUiData?): RewardsReclaimRequest {
        // The request has one item with the reward's clipId, or no items when the reward is null.
        val rewardsReclaimItems = ArrayList<RewardsReclaimItem>()
        dataModel?.let {
            rewardsReclaimItems.add(RewardsReclaimItem(it.clipId))
        }
        return RewardsReclaimRequest(rewardsReclaimItems)
    }

    fun handleRewardPointToggleOffCtaLink() {
        // On click, a zero balance sets the start-earning flag and navigates. A non-zero balance
        // navigates elsewhere only for users without a subscription. With no summary loaded,
        // nothing happens.
        rewardPointToggleOffGetFpText = FPUtils.getRewardPointGetFPText(rewardPointsToggleOffUiModel?.fpSubtitle, rewardPointsToggleOffUiModel?.subtitleCtaLink) {
            rewardSummaryUiDataModel?.run {
                if (rewardBalance == 0) {
                    RewardUtils.isStartEarningLinkClick = true
                    screenNavigationLiveData.value = ScreenNavigation(3078)
                } else if (!(FPUtils.isFreshPassSubscribed())) {
                    screenNavigationLiveData.value = ScreenNavigation(
                        4004
                    )
                }
            }
        } ?: SpannableStringBuilder("")
    }
}
