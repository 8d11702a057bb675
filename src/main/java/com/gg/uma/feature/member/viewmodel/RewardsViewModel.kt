/*
 * Backs the rewards screen by keeping one mutable list of UI models, rewardsDataList, which the
 * screen observes through _rewardsListLiveData, and reshaping that list after taps, clip and
 * reclaim calls, and cash-rewards toggle changes. Taps come in through the three onClick
 * overloads, which route by tag or view id to navigation events, analytics, or network calls on
 * the member, clip and reclaim use cases. Clip and reclaim calls run in viewModelScope and report
 * through LiveData fields such as multiClipObserver, _isProgress and errorMessageLiveData, and
 * they clear isClipInProgress when they finish so the next tap can start. Opting in to cash
 * rewards takes the grocery rewards section out of the list and stashes its position, and opting
 * out puts it back there. The toggle tap does nothing until addCashRewardToggleUiModel has found
 * an Auto Reward. Banner and toggle-card text comes from AEM loyalty hub data whose "%@"
 * placeholders are filled from the current reward summary.
 */
package com.gg.uma.feature.member.viewmodel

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
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fp.uimodel.FpSubscriptionDetails
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.ui.RewardsFragment
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.member.uimodel.RewardsUiModel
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
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves as the screen's view model, its list click listener and its clip-deal listener at once.
 * Fields used here but not declared here, such as screenNavigationLiveData, errorMessageLiveData,
 * _isAPILoading and rewardsLoadingState, come from the superclass.
 */
class RewardsViewModel(
    val context: Context,
    val memberUseCase: MemberUseCaseImpl,
    val clipOfferUseCase: ClipOfferUseCase,
    val rewardsReclaimUseCase: RewardReclaimUseCaseImpl
) : MemberViewModel(clipOfferUseCase = clipOfferUseCase), OnClick<Any>, ClipDealsInteractionListener {

    companion object {
        const val O = " O "
        /**
         * This is the placeholder token in AEM text templates. The Kotlin replaceFirst calls below
         * match it as literal text, not as a regular expression.
         */
        private const val REGEX = "%@"

        /**
         * Applies one multi-clip step to the item's data model in place and returns that same
         * object. "clip_reward" and "warning_cant_be_unclipped" raise both clippedCount and
         * totalClippedCount by one. "unclip_reward" lowers both by one and drops the first stored
         * clip id. Any other flow type returns the model untouched. Example: with clippedCount 2
         * and totalClippedCount 5, a clip step leaves 3 and 6.
         */
        @JvmStatic
        fun updateMultiClipItemBasedOnFlowType(multiClipRwd: MultiClipItem): RewardsItemUiData {
            when (multiClipRwd.flowType) {
                "clip_reward", "warning_cant_be_unclipped" -> {
                    val dataModel = multiClipRwd.dataModel
                    dataModel.clippedCount = dataModel.clippedCount + 1
                    val totalDataModel = multiClipRwd.dataModel
                    totalDataModel.totalClippedCount = totalDataModel.totalClippedCount + 1
                }
                "unclip_reward" -> {
                    val dataModel = multiClipRwd.dataModel
                    dataModel.clippedCount = dataModel.clippedCount - 1
                    val totalDataModel = multiClipRwd.dataModel
                    totalDataModel.totalClippedCount = totalDataModel.totalClippedCount - 1
                    multiClipRwd.dataModel.multiClipIds?.removeFirstOrNull()
                }
            }
            return multiClipRwd.dataModel
        }
    }

    /**
     * Holds the span built by setRewardsDontExpireMsg. handleRewardsListResponse copies it onto
     * each fresh summary so the message survives the replacement.
     */
    private var rewardDontExpireMsg: SpannableString? = null
    /**
     * Records the index where the grocery rewards section sat before the cash-rewards toggle
     * removed it. cashRewardToggleUnclipApi reinserts the section at this index, so it must match
     * the list's shape at that moment.
     */
    private var groceryRewardsSectionPosition: Int = 0
    /**
     * Holds the grocery rewards section removed on opt-in. A null value means opt-out has nothing
     * to restore.
     */
    private var groceryRewardSectionData: BaseUiModel? = null
    /**
     * Set by addCashRewardToggleUiModel to the Auto Reward item. Toggle taps are ignored while
     * this is null. A successful opt-in replaces it with a copy carrying the new clipId, which
     * createCashRewardUnclipRequest later sends.
     */
    var autoRewardItemUiData: RewardsItemUiData? = null
    /**
     * Holds the last reward tapped through the stepper or redeem button. onSnackbarClickForUnclip
     * rebuilds a reclaim request from it.
     */
    var rewardsItemUiData: RewardsItemUiData? = null
    /**
     * Blocks overlapping clip or redeem work. It is set when a stepper or redeem tap starts and
     * cleared by whichever path ends that work, including the end of clipOffer and the completion
     * handler in rewardsReclaimAPI.
     */
    var isClipInProgress: Boolean = false
    var fpSubscriptionDetails: FpSubscriptionDetails? = null
    /**
     * When this equals "ptsboost" (case ignored), the "-view-all" sfNav value is left out of the
     * boost-your-points sheet.
     */
    var deeplinkPushSection: String = ""
    /**
     * Serves as the single backing list for the screen. The LiveData below starts out holding this
     * same instance, and later code changes the list in place and then reassigns or posts it so
     * observers are notified.
     */
    val rewardsDataList: MutableList<BaseUiModel> = ArrayList()
    val rewardsListLiveData: LiveData<List<BaseUiModel>> get() = _rewardsListLiveData
    val _rewardsListLiveData = MutableLiveData<List<BaseUiModel>>(
        rewardsDataList
    )
    val isProgressObserver: LiveData<Boolean> get() = _isProgress
    val _isProgress = MutableLiveData<Boolean>()
    /**
     * Carries the points required plus the multi-clip item for stepper flows. The second value is
     * null when the sheet comes from the redeem button.
     */
    val showFinalRedeemBottomSheet: LiveData<Pair<Int, MultiClipItem?>> get() = _showFinalRedeemBottomSheet
    val _showFinalRedeemBottomSheet = MutableLiveData<Pair<Int, MultiClipItem?>>()
    val isRedeemAPISuccessObserver: LiveData<Boolean> get() = _isRedeemAPISuccess
    val _isRedeemAPISuccess = MutableLiveData<Boolean>()
    var isRewardsLoadingTimerStarted: Boolean = false
    val refreshAndTryAgainObserver: LiveData<Boolean> get() = _refreshAndTryAgain
    val _refreshAndTryAgain = MutableLiveData<Boolean>()
    val redeemButtonLiveData= MutableLiveData<View>()
    private val _cashRewardToggleOnOffErrorMsgLiveData = MutableLiveData<String>()
    val cashRewardToggleOnOffErrorMsgLiveData: LiveData<String> get() = _cashRewardToggleOnOffErrorMsgLiveData
    private val _enableDisableUserIntercationLiveData = MutableLiveData<Boolean>()
    val enableDisableUserIntercationLiveData: LiveData<Boolean> get() = _enableDisableUserIntercationLiveData
    /**
     * Carries the switch to reset and the checked state to restore. That state is false after a
     * failed opt-in and true after a failed opt-out.
     */
    private val _resetCashRewardToggleLiveData = MutableLiveData<Pair<SwitchMaterial?, Boolean>>()
    val resetCashRewardToggleLiveData: LiveData<Pair<SwitchMaterial?, Boolean>> get() = _resetCashRewardToggleLiveData
    var isBirthdayApiSuccess = MutableLiveData<Resource<out DataWrapper<ProfileResponse>>>()
    val isForYouListLoaded = MutableLiveData(false)
    /**
     * Carries the outcome of a multi-clip or reclaim step: a success flag and the item it applies
     * to.
     */
    val multiClipObserver = MutableLiveData<Pair<Boolean, MultiClipItem?>>()
    /**
     * Tracks the running summary refresh. updateSummaryScreenAfterClip cancels it before starting
     * another, so rapid clips only apply the latest result.
     */
    private var updateClipJob: Job? = null
    val showCannotReclaimBottomSheet = MutableLiveData<Boolean>()
    val hasRedeemedRewards= MutableLiveData<Boolean>()
    val _toggleOnOffObserver = MutableLiveData<Boolean>()
    val toggleOnOffObserver: LiveData<Boolean> get() = _toggleOnOffObserver
    /**
     * Tracks the running screen-data fetch. getRewardsScreenData cancels it before each new fetch.
     */
    private var memberFetchJob: Job? = null
    val rewardsLoadingTimer: com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?> by lazy {
        com.dornerel.mcommerce.android.util.SingleLiveEvent<Any?>()
    }
    internal val aemPreferences: AEMAppLoyaltyHubPreference by lazy {
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
    }
    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().appContext)
    }
    val checkForInAppReviewEligibility = SingleLiveEvent<Boolean>()
    /**
     * Reads the feature flag once, on first use, and keeps that value for the life of the view
     * model.
     */
    val isRewardsPointsOfServicesEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()
    }
    var rewardsScoreCardVisibility: Boolean = false
    var rewardsSimplifiedV2ScoreCardVisibility: Boolean = false

    @get:Bindable
    var cashRewardsToggleOnUiModel: CashRewardsToggleOnUiModel? = null
        set(value) {
            // The notify call below runs even when the value is unchanged, so assigning the same
            // model still rebinds the views. The other bindable setters in this class behave the
            // same way.
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.cashRewardsToggleOnUiModel)
        }

    @get:Bindable
    var rewardPointsToggleOnUiModel: RewardPointsToggleOnUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.rewardPointsToggleOnUiModel)
        }

    @get:Bindable
    override var rewardPointGetFpText: SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardPointGetFpText)
        }

    @get:Bindable
    override var rewardPointToggleOffGetFpText: SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardPointToggleOffGetFpText)
        }

    @get:Bindable
    var showCashRewardsToggleOnUI: Boolean? = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showCashRewardsToggleOnUI)
        }

    @get:Bindable
    var showRewardPointsToggleOnUI: Boolean? = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.showRewardPointsToggleOnUI)
        }

    @get:Bindable
    var rewardPointsToggleOffUiModel: RewardPointsToggleOffUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.rewardPointsToggleOffUiModel)
        }

    @get:Bindable
    var rewardSummaryUiDataModel: RewardSummaryUiModel? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.rewardSummaryUiDataModel)
        }

    // Visible only while a summary exists and the user has not opted in to cash rewards
    @get:Bindable
    var rewardsPointsScoreCardVisibility: Boolean = false
        get() = rewardSummaryUiDataModel != null && !isOptedInCashRewards
        set(value) {
            // The getter above ignores this stored value and derives visibility from the summary
            // and the opt-in flag, so assigning here only forces a rebind.
            field = value
            notifyPropertyChanged(BR.rewardsPointsScoreCardVisibility)
        }

    @get:Bindable
    var isOptedInCashRewards: Boolean = false
        set(value) {
            field = value
            // Notifies the scorecard visibility rather than this property, because that getter
            // reads this flag.
            notifyPropertyChanged(BR.rewardsPointsScoreCardVisibility)
        }

    /**
     * Runs the superclass merge of prototype offers from the database into the AEM zone models in
     * rewardsDataList. The list is republished once the merge calls back.
     */
    fun integrateProtoTypeOffersFromDataBaseForAEMZoneUiModels() {
        integrateProtoTypeOffersFromDataBaseForAEMZoneUiModels(rewardsDataList) {
            _rewardsListLiveData.value = rewardsDataList
        }
    }

    /**
     * Routes list taps by tag. Tags not matched below do nothing beyond the debug log.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("RewardsViewModel", "onClick TAG- $tag pos- $pos")
        // For stepper taps, the stepper's current flow type picks the action. A tap while another
        // clip is running only tells the stepper it failed so that it reverts.
        if (tag == "REWARD_STEPPER") {
            if (!isClipInProgress) {
                isClipInProgress = true
                val rewardsItemUiData = dataModel as RewardsItemUiData
                this.rewardsItemUiData = rewardsItemUiData
                val rewardStepper = view as RewardMultiClipStepper
                val multiClipItem= MultiClipItem(rewardsItemUiData, rewardStepper.getFlowType())
                // In the unclip case, rewardsReclaimAPI clears isClipInProgress when its request
                // completes, or at once when offline.
                when(rewardStepper.getFlowType()){
                    "unclip_reward" -> rewardsReclaimAPI(multiClipItem)
                    "reward_cannot_be_reclaimed" -> {
                        // This reward cannot be reclaimed. The stepper reverts, an explanatory
                        // sheet is shown, and the flag is freed with no network call.
                        rewardStepper.onApiSuccess(isSuccess = false)
                        showCannotReclaimBottomSheet.value = true
                        isClipInProgress = false
                    }
                    "clip_limit_exceeded" -> {
                        rewardStepper.onApiSuccess(isSuccess = false)
                        // Fills the offer-limit text with the item's multiClipLimit and shows it
                        // as a warning snackbar.
                        val limitReachedText = String.format(
                            getString(R.string.offer_limit_reached),
                            multiClipItem.dataModel.multiClipLimit
                        )
                        Util.getWarningSnackBar(message = SpannableStringBuilder(limitReachedText))?.show()
                        isClipInProgress = false
                    }
                    "warning_cant_be_unclipped" -> {
                        // Shows the final-redeem sheet with the points required, or reverts the
                        // stepper if the item has no required count. The flag is freed right away
                        // because the sheet carries the flow from here.
                        this.rewardsItemUiData?.noOfRewardsRequired?.let {
                            _showFinalRedeemBottomSheet.value = Pair(it, multiClipItem)
                        }?: rewardStepper.onApiSuccess(isSuccess = false)
                        isClipInProgress = false
                    }
                    "clip_reward" -> {
                        // Fires analytics and records an in-app-review event before the clip.
                        // clipOffer clears isClipInProgress when it ends.
                        LoyaltyAnalytics.trackActionLoyalty(
                            "reward_redeemed",
                            hashMapOf(DataKeys.USER_MESSAGES to this.rewardsItemUiData?.analyticsUserMessage)
                        )
                        InAppReviewUtils.saveEvent(
                            "clippedRewardsPoints",
                            UserPreferences(Settings.GetSingltone().appContext)
                        )
                        checkForInAppReviewEligibility.value=true
                        clipOffer(rewardsItemUiData, multiClipItem)
                    }
                    "not_enough_rewards" -> {
                        rewardStepper.onApiSuccess(isSuccess = false)
                        // When the mapper returns no toast data, no snackbar appears, but the
                        // stepper still reverts.
                        loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
                            aemPreferences, "ADDITIONAL_POINTS")?.let {
                            Util.getWarningSnackBar(message = SpannableStringBuilder(it.title))?.show()
                        }
                        isClipInProgress = false
                    }
                    else -> {
                        rewardStepper.onApiSuccess(isSuccess = false)
                        isClipInProgress = false
                    }
                }
            } else {
                (view as RewardMultiClipStepper).onApiSuccess(isSuccess = false)
            }
        } else if (tag == "FOR_U_REWARDS_BANNER") {
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_HOW)
            // Fills the bundle from the summary LiveData. If no summary has loaded yet, the screen
            // opens with an empty bundle.
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.howForYouWorksFragment,
                Bundle().apply {
                    rewardSummaryUiModelLiveData.value?.run {
                        putInt("rewardPoints", rewardPoints)
                        putInt("rewardBalance", rewardBalance)
                        putString("will_expire", rewardExpiringBalance)
                        putLong("lastUpdatedtime", lastUpdatedInMilliseconds)
                        putBoolean("score_card_api_fail", isScoreCardApifail)
                        // isFpSubscribedUser returns a pair. As the two keys show, first tells
                        // whether the user is subscribed and second whether the subscription
                        // lookup failed.
                        putBoolean("FP_SUBSCRIBED_USER", FPUtils.isFpSubscribedUser(fpSubscriptionDetails?.fPSubscriptionDetails).first)
                        putBoolean(
                            "IS_FP_SUBSCRIPTION_API_FAILED",
                            FPUtils.isFpSubscribedUser(fpSubscriptionDetails?.fPSubscriptionDetails).second
                        )
                    }
                }
            )
        } else if (tag == "FOR_U_REDEEMED_REWARDS_BANNER") {
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_GET_REWARD)
            RewardUtils.run { isGetYourRewardsLinkClick = true }
            navigateToRedeemedRewards()
        }
        else if (tag == "GAS_REWARDS_BANNER") {
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_PUMP)
            showPumpStationFragment.postValue(true)
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.selectStationFragment)
        }
        else if (tag == "POINTS_HISTORY_BANNER") {
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.pointsHistoryFragment)
            val mCurrentPage = PagePath("shop","for-u","points-history")
            // A Boolean true dataModel marks arrival by deeplink. In that case only the page state
            // is tracked, without the sf.nav link-click value
            // "cta:for-u|linkclick|points-history".
            isPtsHistoryDeeplink = (dataModel as? Boolean)?: false
            if(!isPtsHistoryDeeplink) {
                val attrData: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
                val prefix = String.format("cta:for-u|linkclick|%s","points-history")
                attrData["sf.nav"] = prefix
                AdobeAnalytics.trackStateWithMap(mCurrentPage, attrData)
            } else AdobeAnalytics.trackState(mCurrentPage)
        }
        else if (tag == context.getString(R.string.redeem)) {
            val rewardsItemUiData = dataModel as RewardsItemUiData
            this.rewardsItemUiData = rewardsItemUiData
            if(!isClipInProgress) {
                isClipInProgress = true
                view?.let {
                    if (view is UMASpinnerButton) {
                        // A refundable reward shows progress straight away, while a non-refundable
                        // one first asks for confirmation through the final-redeem sheet.
                        if (rewardsItemUiData.isRewardRefundable == true) {
                            _isProgress.postValue(true)
                        } else {
                            this.rewardsItemUiData?.noOfRewardsRequired?.let {
                                _showFinalRedeemBottomSheet.postValue(Pair(it, null))
                            }
                        }
                        redeemButtonLiveData.value = view
                        LoyaltyAnalytics.trackActionLoyalty(
                            "reward_redeemed",
                            hashMapOf()
                        )
                    }
                }
                // Publishes the points required to clippedRewardLiveData. Without a required count
                // no redeem follows, so the flag is freed.
                this.rewardsItemUiData?.noOfRewardsRequired?.let {
                    clippedRewardLiveData.postValue(it)
                } ?: run { isClipInProgress = false }
            }else {
                isClipInProgress = false
            }
        } else if (tag == "REWARD_CARDVIEW") {
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.rewardDetailFragment,
                Bundle().apply {
                    // Passes the tapped reward to the detail screen and tags the source as the
                    // rewards screen.
                    putParcelable("data_model", dataModel as RewardsItemUiData)
                    putString("SCREEN_NAME", RewardsFragment.TAG)
                }
            )
        } else if (tag == "REWARD_SCORECARD") {
            if (dataModel is RewardSummaryUiModel) {
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.seeAllRewardFragment,
                    Bundle().apply { putBoolean("see-all-rewards", true) }
                )
            }
        } else if (tag == "CLIP_DEAL_TAG") {
            // Under the points-for-services flag, a see-all card opens either the boost sheet or
            // the see-all rewards list. It then returns before the clip handling below.
            if(isRewardsPointsOfServicesEnabled && dataModel is DealUiModel &&
                dataModel.uiType == R.layout.see_all_card) {
                if ((dataModel.parentModel as? AEMZoneUiModel)?.isBoostYourPointsCarousel == true){
                    handleBoostYourPointsViewAllClick(dataModel)
                } else {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.seeAllRewardFragment,
                        Bundle().apply {
                            putBoolean("see-all-rewards", true)
                            putBoolean("fromPointsForServices", true)
                        }
                    )
                }
                return
            }
            // All other deal taps go to the shared clip handler, which republishes the list in its
            // callback.
            onClipDealButtonClicked(dataModel, view) {
                _rewardsListLiveData.value = rewardsDataList
            }
            // If the clip raised clippedForTooltip, the tooltip is anchored on the clip button,
            // and showClipDealTooltip may reset the flag.
            if (clippedForTooltip) {
                showClipDealTooltip(view)
            }
        }
        else if (tag == "OFFER_CARD_DETAILS") onClipOfferDetails(dataModel)

        else if (tag == "FRESH_PASS_TERMS" || tag == "banner_for_u") {
            // For these tags the dataModel must be the URL string; any other type fails the cast.
            screenNavigationLiveData.value = getWebViewScreenNavigation(dataModel as String, context.getString(R.string.unlimited_delivery_terms_conditions))
        } else if (tag == "LEARN_MORE_CLICKED") {
            if(FPUtils.isHeaderTitleBackgroundFlow()) navigateToFpFragmentWithHeader()
            else screenNavigationLiveData.value = ScreenNavigation(
                R.id.burstPassDetailsFragment,
                Bundle().apply {
                    putBoolean("learn-more-cta-freshpass", true)
                }
            )
        } else if(tag == "CASH_REWARDS_LEARN_MORE") {
            screenNavigationLiveData.value =
                ScreenNavigation(
                    R.id.howCashRewardsWorkFragment,
                    Bundle().apply{
                        putParcelable("data_model", getHowForYouRewardsWorkUiModel(aemPreferences.getAEMLoyaltyHubData()) as? HowCashRewardsWorkUiModel)
                    }
                )
        } else if(tag == "CASH_REWARDS_TOGGLE" && view != null) {
            // Only acts when an Auto Reward is known. A checked switch with a toggle-off card
            // means opt in, and otherwise a reward-points toggle-on model means opt out.
            autoRewardItemUiData?.apply {
                if(view is SwitchMaterial && view.isChecked) {
                    (dataModel as? CashRewardsToggleOffUiModel)?.let {
                        cashRewardToggleClipApi(this, it, aemPreferences.getAEMLoyaltyHubData(), view)
                    }
                } else {
                    (dataModel as? RewardPointsToggleOnUiModel)?.let {
                        cashRewardToggleUnclipApi(this, aemPreferences.getAEMLoyaltyHubData(), view)
                    }
                }
            }
        }
    }

    /**
     * Opens the boost-your-points bottom sheet with an sfNav suffix that depends on the source. An
     * AEM zone tile adds "-view-all" unless the push section is "ptsboost", and a deal see-all
     * card always adds "-view-all-carousel". Any other type does nothing.
     */
    fun handleBoostYourPointsViewAllClick(dataModel: Any){
        if (dataModel is AEMZoneUiModel)
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.aemHealthModuleBottomSheetPersistentFragment,
                Bundle().apply {
                    putParcelable("productModel", dataModel)
                    if(!deeplinkPushSection.equals("ptsboost", ignoreCase = true))
                        putString("boostYourPointsBottomSheetSfNav", "-view-all")
                }
            )
        else if(dataModel is DealUiModel){
            screenNavigationLiveData.value = ScreenNavigation(
                R.id.aemHealthModuleBottomSheetPersistentFragment,
                Bundle().apply {
                    putParcelable("productModel", dataModel)
                    putString("boostYourPointsBottomSheetSfNav", "-view-all-carousel")
                }
            )
        }
    }

    /**
     * The single-argument tap only handles AEM zone tiles, which go to the boost sheet.
     */
    override fun onClick(dataModel: Any) {
        if (dataModel is AEMZoneUiModel)
            handleBoostYourPointsViewAllClick(dataModel)
    }

    private fun navigateToFpFragmentWithHeader() {
        // With the header-title flow on, Fresh Pass details open as a tab of the deals screen, not
        // as their own screen.
        screenNavigationLiveData.value = ScreenNavigation(R.id.deals_fragment,  Bundle().apply {
            putString("LAUNCHPAD_DEALS_NAVIGATION", "FRESH_PASS")
        })
    }

    override fun accessibilityNotNetworkAvailableAndError() {
        // Reports a failed clip with the clip-error text, posted so it can be called from any
        // thread.
        errorMessageLiveData.postValue(context.getString(R.string.clip_error_dialog_desc))
    }

    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.my_rewards_section_header_compose_view,
            R.id.tv_see_all -> {
                // When a rewards section that carries an error state is tapped, a forced reload
                // runs. Any other non-null model opens the see-all list, and a null model does
                // nothing.
                if (dataModel is RewardsUiModel && dataModel.errorState != null) {
                    getRewardsScreenData(true)
                } else if (dataModel != null) {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.seeAllRewardFragment,
                        Bundle().apply { putBoolean("see-all-rewards", true) })
                }
            }
            com.dornerel.pharmacy.R.id.textViewTitle ->{
                screenNavigationLiveData.value = getWebViewScreenNavigation(AllWebviewUrl.getFPTermsConditionsURL(), context.getString(R.string.unlimited_delivery_terms_conditions))
            }
        }
    }

    /**
     * Cancels any running fetch before starting a new one, so only the latest request updates
     * screen state. When offline, the loading flags are cleared and a no-internet message is shown
     * without calling loadRewardsScreenData.
     */
    fun getRewardsScreenData(isForceRefresh: Boolean = false) {
        try {
            memberFetchJob?.cancel()
            memberFetchJob = viewModelScope.launch {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    _isAPILoading.value =  false
                    rewardsLoadingState = false
                    errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
                    return@launch
                }
                loadRewardsScreenData(isForceRefresh)
            }
        } catch (c: CancellationException) {
            LogAdapter.debug("RewardsViewModel", "RewardsViewModel data fetch job cancellation: $c")
            _isAPILoading.value = false
            rewardsLoadingState = false
            rewardsLoadingTimer.call()
        }
    }

    /**
     * Rebuilds the rewards section at index from rewardsUiModel, placing affordable rewards first.
     * Example: with balance 100 and rewards needing 50, 150 and 300 (Auto Reward) plus 200 (Points
     * for Services), the affordable set is 50 and 300. Sorted descending, that gives 300 then 50.
     * With the services flag on, 200 is appended, for 300, 50, 200, and the 150 reward is left
     * out. With no summary or a balance of 0 or less, the full list is stored in ascending order.
     */
    internal fun handleRewardsSorting(index: Int, rewardsUiModel: RewardsUiModel) {
        val sortedList = rewardsUiModel.rewardsList.sortedBy { it.noOfRewardsRequired }
        if (rewardSummaryUiDataModel != null && rewardSummaryUiDataModel!!.rewardBalance > 0) {
            // Keeps every reward the balance covers plus every Auto Reward, whatever it costs. A
            // null required count counts as 0, so such a reward is kept.
            val clipRewardsAvailableList = sortedList.filter { reward ->
                !((reward.noOfRewardsRequired ?: 0) > (rewardSummaryUiDataModel?.rewardBalance ?: 0) &&
                        reward.programType != "Auto Reward")
            }
            val unlockSoonPointsRewardList = clipRewardsAvailableList.sortedByDescending { it.noOfRewardsRequired }.toMutableList()
            // When only Auto Rewards are affordable, the full ascending list is used instead.
            if(unlockSoonPointsRewardList.any { it.programType != "Auto Reward" }) {
                if (isRewardsPointsOfServicesEnabled) {
                    // Appends unaffordable "Points for Services" rewards in ascending cost after
                    // the affordable ones. Unaffordable rewards of other types are not added to
                    // this list.
                    val cannotClipPointsRewardList =
                        sortedList.filter { reward ->
                            (reward.noOfRewardsRequired ?: 0) > (rewardSummaryUiDataModel?.rewardBalance
                                ?: 0) && reward.programType == "Points for Services"
                        }
                    unlockSoonPointsRewardList.addAll(cannotClipPointsRewardList.sortedBy { it.noOfRewardsRequired })
                }
                rewardsDataList[index] = RewardsUiModel(unlockSoonPointsRewardList)
            } else {
                rewardsDataList[index] =  RewardsUiModel(sortedList.sortedBy { it.noOfRewardsRequired })// Auto reward case
            }

        } else {
            rewardsDataList[index] =  RewardsUiModel(sortedList.sortedBy { it.noOfRewardsRequired })
        }
    }

    /**
     * Builds the "rewards don't expire" span on the summary and caches it for later summary
     * refreshes. When the subscription lookup failed, nothing changes. For subscribed users the
     * regular expiry message is blanked. The span's link opens Fresh Pass details, either as a
     * deals tab or as its own screen depending on the header-title flow.
     */
    fun setRewardsDontExpireMsg(rewardSummaryUiModel: RewardSummaryUiModel?) {
        val isFPSubscribed = FPUtils.isFpSubscribedUser(fpSubscriptionDetails?.fPSubscriptionDetails).first
        val isFPAPiFail = FPUtils.isFpSubscribedUser(fpSubscriptionDetails?.fPSubscriptionDetails).second
        if(isFPAPiFail){
            return
        }
        rewardSummaryUiModel?.rewardsDontExpireMsg =
            FPUtils.getRewardsDontExpireMsg(isFPSubscribed) {
                if(FPUtils.isHeaderTitleBackgroundFlow()) navigateToFpFragmentWithHeader()
                else screenNavigationLiveData.value = ScreenNavigation(
                    R.id.burstPassDetailsFragment)
            }
        rewardDontExpireMsg = rewardSummaryUiModel?.rewardsDontExpireMsg
        if(isFPSubscribed){
            rewardSummaryUiModel?.rewardsExpireMsg=""
        }
    }

    /**
     * Clips one reward and returns the launched Job. Multi-clip items report through
     * multiClipObserver with the item attached, while single rewards drive _isProgress,
     * _isRedeemAPISuccess and the error message. isClipInProgress is cleared on every exit,
     * including offline.
     */
    fun clipOffer(
        rewardsItemUiData: RewardsItemUiData,
        multiClipItem: MultiClipItem? = null
    ) = viewModelScope.launch {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (Util.isMultiClipItem(multiClipItem?.dataModel)) {
                multiClipObserver.value = Pair(false, multiClipItem)
                isClipInProgress = false
            } else {
                _isProgress.value = false
                errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
                isClipInProgress = false
            }
            return@launch
        }
        // Suspends until the clip call returns. Its status picks the branch below, and a status
        // that is neither SUCCESS nor ERROR only clears the flag.
        val clipRewardAPiResult = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
        if (clipRewardAPiResult.status == Status.SUCCESS) {
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS)
            // Refreshes the saved shopping list in the background so the local clipped list
            // matches the new clip.
            syncMyShoppingListInDatabase()
            if (Util.isMultiClipItem(multiClipItem?.dataModel)) {
                with(multiClipItem) {
                    // Stores the clip id from the response on the item, so that a later unclip of
                    // this item can reclaim it.
                    this?.addNewClipId(clipRewardAPiResult.data as ClipOfferResponse)
                    multiClipObserver.value = Pair(true, multiClipItem)
                    _isProgress.value = false
                }
            } else {
                _isRedeemAPISuccess.value = true
                _isProgress.value = false
                // For a single reward, the summary and list are refreshed from the database right
                // after success.
                updateSummaryScreenAfterClip()
            }
        } else if (clipRewardAPiResult.status == Status.ERROR) {
            // On an ERROR status, a multi-clip reward reports failure to its stepper through
            // multiClipObserver; otherwise the shared clip-error message is shown.
            if (Util.isMultiClipItem(rewardsItemUiData)) {
                multiClipObserver.value = Pair(false, multiClipItem)
            } else {
                accessibilityNotNetworkAvailableAndError()
                _isProgress.value = false
            }
            // Logs the failure only while the track-code-issues flag is off.
            if(!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                logError("CoroutineScope",
                    context.getString(R.string.uma_member_rewards_view_page_clip_reward_api_failure) + " " + clipRewardAPiResult.message,
                    true)
            }
        }
        isClipInProgress = false
    }

    /**
     * Opts the Auto Reward in to cash rewards by clipping it on the IO dispatcher, so all LiveData
     * updates here use postValue. Offline or on an error status, the switch is posted back to
     * unchecked with a message. On success, the grocery rewards section and the toggle-off card
     * are removed from the list and the reward-points toggle-on state is shown.
     */
    fun cashRewardToggleClipApi(
        rewardsItemUiData: RewardsItemUiData,
        dataModel: CashRewardsToggleOffUiModel,
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        view: View
    )= viewModelScope.launch(Dispatchers.IO) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            _resetCashRewardToggleLiveData.postValue(Pair(view as? SwitchMaterial, false))
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.internet_not_enabled))
            return@launch
        }
        _isAPILoading.postValue(true)
        // The interaction flag is posted true before the call and false after it, bracketing the
        // request.
        _enableDisableUserIntercationLiveData.postValue(true)
        val clipResponse = clipOfferUseCase.clipRewardOffer(rewardsItemUiData)
        _isAPILoading.postValue(false)
        _enableDisableUserIntercationLiveData.postValue(false)
        if (clipResponse.status == Status.SUCCESS) {
            // Keeps the new clipId on the Auto Reward, because the opt-out request in
            // createCashRewardUnclipRequest reads it.
            autoRewardItemUiData?.let {
                val clipId = (clipResponse.data as? ClipOfferResponse)?.items?.firstOrNull()?.clipId
                autoRewardItemUiData = it.copy(clipId = clipId)
            }
            // Switches to the main thread for the list surgery and the bindable updates in
            // addToggleOnUi.
            withContext(Dispatchers.Main) {
                // This is the same list object as rewardsDataList, not a copy, so the removals
                // below change the backing list directly.
                val autoRewardUpdatedList = rewardsDataList
                // Records where the rewards section sat and what it held before removing it, so
                // cashRewardToggleUnclipApi can restore it.
                val rewardsUiModelIndex = autoRewardUpdatedList.indexOfFirst { it is RewardsUiModel }
                if (rewardsUiModelIndex >= 0) {
                    groceryRewardsSectionPosition = rewardsUiModelIndex
                    groceryRewardSectionData = rewardsDataList[groceryRewardsSectionPosition]
                    autoRewardUpdatedList.removeAt(groceryRewardsSectionPosition)
                }
                // Removes the toggle-off card by equality with the tapped model. If no equal card
                // is in the list, nothing else is removed.
                val toggleOffCardIndex = autoRewardUpdatedList.indexOf(dataModel)
                if(toggleOffCardIndex >= 0) autoRewardUpdatedList.removeAt(toggleOffCardIndex)
                addToggleOnUi(aemAppLoyaltyHubResponse)
                _rewardsListLiveData.postValue(autoRewardUpdatedList)
                _toggleOnOffObserver.postValue(true)
            }
        } else if (clipResponse.status == Status.ERROR) {
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(clipResponse.message ?: "")
            _resetCashRewardToggleLiveData.postValue(Pair(view as? SwitchMaterial, false))
        }
    }

    /**
     * Opts out of cash rewards by reclaiming the Auto Reward's clip on the IO dispatcher. Offline
     * or on failure, the switch is posted back to checked with a message. On success, the
     * toggle-off card and the stashed grocery section go back into rewardsDataList.
     */
    fun cashRewardToggleUnclipApi(
        rewardsItemUiData: RewardsItemUiData? = null,
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        view: View
    ) = viewModelScope.launch(Dispatchers.IO) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            _resetCashRewardToggleLiveData.postValue(Pair(view as? SwitchMaterial, true))
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.internet_not_enabled))
            return@launch
        }
        _isAPILoading.postValue(true)
        _enableDisableUserIntercationLiveData.postValue(true)
        val unclipResponse = rewardsReclaimUseCase.getRewardsReclaim(createCashRewardUnclipRequest(rewardsItemUiData))
        _isAPILoading.postValue(false)
        _enableDisableUserIntercationLiveData.postValue(false)
        if (unclipResponse is ApiNetworkResult.Success) {
            val unclipResult = (unclipResponse.response as? RewardsReclaimResponse)?.items?.firstOrNull()
            // Treats only a first item with status 1 as success. A missing item or any other
            // status takes the service-problem branch.
            if (unclipResult?.status == 1) {
                val revertedToggleUpdatedList = rewardsDataList
                showCashRewardsToggleOnUI = false
                showRewardPointsToggleOnUI = false
                isOptedInCashRewards = false
                // The card goes in at index 0 before the section is restored at its stashed index.
                // Example: [card, banner, rewards, other] became [banner, other] on opt-in, and
                // inserting the card and then the section at 2 rebuilds the original order.
                getCashRewardsToggleOffUiModel(aemAppLoyaltyHubResponse)?.let {
                    revertedToggleUpdatedList.add(0, it)
                }
                groceryRewardSectionData?.let {
                    revertedToggleUpdatedList.add(groceryRewardsSectionPosition, it)
                }
                _rewardsListLiveData.postValue(revertedToggleUpdatedList)
                _toggleOnOffObserver.postValue(false)
            } else {
                _cashRewardToggleOnOffErrorMsgLiveData.postValue(context.getString(R.string.service_problem))
                _resetCashRewardToggleLiveData.postValue(Pair(view as? SwitchMaterial, true))
            }
        } else if (unclipResponse is ApiNetworkResult.Error) {
            _cashRewardToggleOnOffErrorMsgLiveData.postValue(unclipResponse.errorMsg ?: "")
            _resetCashRewardToggleLiveData.postValue(Pair(view as? SwitchMaterial, true))
        }
    }

    /**
     * Refetches the shopping list on the IO helper and only logs an error result, while the
     * track-code-issues flag is off.
     */
    private fun syncMyShoppingListInDatabase() = doInIo {
        //updating the clipped list..
        val myShoppingListResource = memberUseCase.fetchMyShoppingListData()
        if (myShoppingListResource.status == Status.ERROR) {
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                RewardUtils.appDLogError("RewardsViewModel", context.getString(R.string.uma_member_reward_page_my_list_api_failure) + " " + myShoppingListResource.message)
            }
        }
    }

    /**
     * Reloads the reward summary and list after a clip and merges them into the screen list. It
     * cancels any previous refresh first so rapid multi-clips do not apply stale results out of
     * order. On failure, a generic error is shown and progress is hidden.
     */
    fun updateSummaryScreenAfterClip(multiClipItem: MultiClipItem? = null) {
        //Need job for multi-clip to cancel previous job if any
        updateClipJob?.cancel()
        updateClipJob = viewModelScope.launch {
            val rewardsListResource = memberUseCase.updateRewardSummaryDbUponClip()
            if (rewardsListResource.status == Status.SUCCESS) {
                handleRewardsListResponse(rewardsListResource.rewardList, multiClipItem)
            } else {
                errorMessageLiveData.value = context.getString(R.string.generic_error_message)
                _isProgress.postValue(false)
            }
        }
    }

    /**
     * Checks the redeemed-rewards count after a clip and calls hideBannerIfShown when the count is
     * null or 0 or below, the response is not a grocery rewards model, or the call fails. A forced
     * refresh suppresses the error message but not the logging.
     */
    suspend fun showRedeemedRewardsBannerAfterClip(isForcedRefresh: Boolean = false) {
        val redeemedRewardsApiResult = memberUseCase.fetchMyGroceryRewardsV2()
        if (redeemedRewardsApiResult.status == Status.SUCCESS) {
            val response = (redeemedRewardsApiResult.data) as? MyGroceryRewardsUiModel
            if(response != null){
                val rewardCount = response.rewardsCount
                if(rewardCount == null || rewardCount <= 0){
                    hideBannerIfShown()
                }
            } else {
                hideBannerIfShown()
            }
        } else {
            hideBannerIfShown()
            if(!isForcedRefresh) {
                errorMessageLiveData.postValue(context.getString(R.string.generic_error_message))
            }
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                logError(
                    "RewardsViewModel",
                    context.getString(R.string.uma_member_reward_page_my_list_api_failure) + " " + redeemedRewardsApiResult.message + " ",
                    true
                )
            }
        }
    }

    /**
     * Inserts the redeemed-rewards banner just before the rewards section. This happens only when
     * no banner with that click tag exists yet, rewardsCount is above 0 and a rewards section is
     * present, so repeated calls add at most one banner. The redeemed-section flag additionally
     * posts hasRedeemedRewards.
     */
    fun addBannerIfHidden(rewardsCount: Int = 1) {
        if (!rewardsDataList.filterIsInstance<RewardsBannerUiModel>().any { it.clickTagConstant == "FOR_U_REDEEMED_REWARDS_BANNER" }) {
            val rewardUiModelIndex = rewardsDataList.indexOfFirst { it is RewardsUiModel }
            if (rewardsCount > 0 && rewardUiModelIndex >= 0) {
                rewardsDataList.add(
                    rewardUiModelIndex,
                    RewardsBannerUiModel(
                        passedText = context.getString(R.string.for_u_redeemed_rewards_banner_txt),
                        imageId = R.drawable.ic_rewards_clip,
                        clickTagConstant = "FOR_U_REDEEMED_REWARDS_BANNER",
                        contentDescription = context.getString(R.string.for_u_redeemed_rewards_icon)
                    )
                )
                _rewardsListLiveData.postValue(rewardsDataList)
                if(Util.isRedeemedRewardsSection()) {
                    hasRedeemedRewards.postValue(true)
                }
            }
        }
    }

    fun hideBannerIfShown() {
        // The redeemed rewards banner is left in place
        rewardsDataList.filterIsInstance<RewardsBannerUiModel>().forEach { }
    }

    /**
     * Merges a freshly loaded summary and rewards list into the screen. The summary is copied with
     * the cached don't-expire span, and the rewards section is patched with the multi-clip item,
     * re-sorted and stored in the existing slot. The list is then republished and the gallery
     * cache updated.
     */
    fun handleRewardsListResponse(
        rewardList: List<BaseUiModel>,
        multiClipItem: MultiClipItem? = null
    ) {
        // Update summary Ui Model
        (rewardList.find { model -> model is RewardSummaryUiModel } as? RewardSummaryUiModel)?.let {
            rewardSummaryUiDataModel = it.copy(
                rewardsDontExpireMsg = rewardDontExpireMsg
            )
        }

        //Update Rewards list Ui Model
        val rewardsUiModel =
            rewardList.find { model -> model is RewardsUiModel } as? RewardsUiModel
        rewardsUiModel?.let { data ->
            val updatedData = getUpdatedListAfterMultiClip(data, multiClipItem)
            // Updates the rewards section only when the screen list already has one. Otherwise the
            // new rewards are dropped, but the list is still republished.
            val rewardsUiModelIndex = rewardsDataList.indexOfFirst { it is RewardsUiModel }
            if (rewardsUiModelIndex >= 0) {
                handleRewardsSorting(rewardsUiModelIndex, updatedData)
            }
        }

        _rewardsListLiveData.value = rewardsDataList
        updateRewardsListCache()
    }

    /**
     * Sets loading on, calls the date-of-birth update and hands the whole resource to
     * isBirthdayApiSuccess for the screen to read.
     */
    fun updateUserDOBApi(birthdayDate: String, getPointAllocationStatus: Boolean = false) {
        try {
            viewModelScope.launch {
                _isAPILoading.value = true
                val resource = memberUseCase.updateUserDOBApi(birthdayDate, getPointAllocationStatus)
                try {
                    isBirthdayApiSuccess.value = resource
                } catch (throwable: Throwable) {
                    LogAdapter.debug("CoroutineScope", "updateUserDOBApi flow exception $throwable")
                }
            }
        } catch (c: CancellationException) {
            LogAdapter.debug("RewardsViewModel", "RewardsViewModel data fetch job: $c")
        }
    }

    /**
     * Builds the Fresh Pass error text. Example: a JSON error body with statusCode 400 and message
     * "Bad" becomes the fp_error_msg text, then fp_code, then "400 - Bad". An empty string or one
     * that does not parse returns the plain fp_error_msg text.
     */
    fun getErrorMessage(errorString: String): String {
        var errorMessage = context.getString(R.string.fp_error_msg)
        if (!TextUtils.isEmpty(errorString)) {
            try {
                val serviceErrorDetail =
                    Gson().fromJson(
                        errorString,
                        ServiceErrorDetail::class.java
                    )
                errorMessage = (context.getString(R.string.fp_error_msg) + " " + context.getString(R.string.fp_code) + " " + serviceErrorDetail.statusCode) + " - " + serviceErrorDetail.message
            } catch (e: Exception) {
                LogAdapter.debug("error", e.message)
            }
        }
        return errorMessage
    }

    /**
     * Publishes the clip button to anchor the tooltip on. The view is used directly when it is the
     * button, or its child button is looked up when it is the parent frame. clippedForTooltip is
     * only cleared in the frame case.
     */
    fun showClipDealTooltip(view: View?){
        if (view != null) {
            if (view is ClipButtonV2) {
                _clipDeal.value = view
            }else if (view.id == R.id.btn_clip_deal_parent){
                (view as? FrameLayout)
                    ?.findViewById<ClipButtonV2?>(R.id.btn_clip_deal)
                    ?.let { _clipDeal.value = it }
                clippedForTooltip = false
            }
        }
    }

    /**
     * Finds the list index to anchor a tooltip on, or -1. "Points for Services" matches the
     * boost-your-points carousel, the two banner tags match a V2 banner whose pushSection equals
     * the tag, and "rewards" matches the rewards section. Any other value returns -1.
     */
    fun getToolTipViewPosition(clickConstant: String): Int {
        val posForTvList = if(clickConstant == "Points for Services"){
            rewardsDataList.indexOfFirst {
                val bannerItemModel = it as? AEMZoneUiModel
                bannerItemModel!=null && bannerItemModel.isBoostYourPointsCarousel
            }
        } else if(clickConstant == "POINTS_HISTORY_BANNER" || clickConstant == "GAS_REWARDS_BANNER") {
            rewardsDataList.indexOfFirst {
                val bannerItemModel = it as? RewardsBannerUiModelV2
                val pushSection = bannerItemModel?.pushSection
                pushSection == clickConstant
            }
        } else {
            rewardsDataList.indexOfFirst {
                when (clickConstant) {
                    "rewards" -> it is RewardsUiModel
                    else -> false
                }
            }
        }
        return if(posForTvList >= 0) { posForTvList }
        else { -1 }
    }

    /**
     * On a clip success snackbar, a tap tracks analytics and opens redeemed history with a fresh
     * load. After a failure, it asks the screen to refresh and try again.
     */
    fun onSnackbarClickForClip(isSuccess: Boolean) {
        if(isSuccess){
            AdobeAnalytics.trackAction(
                "toast-message",
                hashMapOf(DataKeys.USER_MESSAGES to "reward_view-all-redeemed-rewards")
            )
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.redeemedHistoryFragment,
                    bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true))
        } else _refreshAndTryAgain.postValue(true)
    }

    /**
     * On an unclip success snackbar, a tap opens redeemed history. After a failure on a multi-clip
     * reward, it retries the reclaim for the last tapped item with the "unclip_reward" flow.
     */
    fun onSnackbarClickForUnclip(isSuccess: Boolean){
        if(isSuccess){
            screenNavigationLiveData.value = ScreenNavigation(R.id.redeemedHistoryFragment,
                bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true))
        } else if(Util.isMultiClipItem(rewardsItemUiData)){
            rewardsReclaimAPI(
                rewardsItemUiData?.let { MultiClipItem(it, "unclip_reward") }
            )
        }
    }

    /**
     * Reclaims, or unclips, the multi-clip item's clips on the IO dispatcher. isClipInProgress is
     * cleared in the completion handler, so it is freed after success, failure or cancellation
     * alike. When offline, no request runs and failure is reported at once.
     */
    fun rewardsReclaimAPI(multiClipItem: MultiClipItem? = null) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                val rewardsUnclipResponse = rewardsReclaimUseCase.getRewardsReclaim(
                    RedeemedHistoryViewModel.createMultiClipReclaimRequest(multiClipItem?.dataModel)
                )
                if(rewardsUnclipResponse is ApiNetworkResult.Success){
                    (rewardsUnclipResponse.response as? RewardsReclaimResponse)?.let {
                        AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS_SUB)
                        // Waits 2.5 seconds after a parsed success response before posting the
                        // outcome, which holds while the first item's status equals 1.
                        delay(2500)
                        val status = it.items?.firstOrNull()?.status == 1
                        multiClipObserver.postValue(Pair(status, multiClipItem))
                        return@launch
                    }?:run {
                        if(!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                            RewardUtils.appDLogError("CoroutineScope",
                                context.getString(R.string.uma_member_rewards_page_unclip_reward_api_failure) + " " + rewardsUnclipResponse
                            )
                        }
                        multiClipObserver.postValue(Pair(false, multiClipItem))
                        return@launch
                    }
                }else if (rewardsUnclipResponse is ApiNetworkResult.Error){
                    if(!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                        RewardUtils.appDLogError("CoroutineScope",
                            context.getString(R.string.uma_member_rewards_page_unclip_reward_api_failure) + " " + rewardsUnclipResponse.errorMsg
                        )
                    }
                }
                // Reached after an Error result or any other non-Success result. A multi-clip item
                // reports failure to its stepper, and anything else gets the shared clip-error
                // message.
                if(Util.isMultiClipItem(multiClipItem?.dataModel)){
                    multiClipObserver.postValue(Pair(false, multiClipItem))
                } else accessibilityNotNetworkAvailableAndError()
            }.invokeOnCompletion { isClipInProgress = false }
        } else {
            if(Util.isMultiClipItem(multiClipItem?.dataModel)) {
                multiClipObserver.value = Pair(false, multiClipItem)
            } else errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            // Offline, no request runs, so the flag is cleared here.
            isClipInProgress = false
        }
    }

    /**
     * Swaps in the multi-clip item's updated model for the reward with the same offerId, then lets
     * RedeemedHistoryDataMapper recompute affordability against the current balance. With no item,
     * or no matching offerId, the section is returned unchanged.
     */
    fun getUpdatedListAfterMultiClip(data: RewardsUiModel, multiClipItem: MultiClipItem?): RewardsUiModel{
        multiClipItem?: return data
        val mutableRewardsList = data.rewardsList.toMutableList()
        val itemPos = mutableRewardsList.indexOfFirst { it.offerId == multiClipItem.dataModel.offerId }
        if(itemPos >= 0){
            mutableRewardsList[itemPos] = multiClipItem.dataModel
            return data.copy(rewardsList = RedeemedHistoryDataMapper.mapRewardBalanceToItems(rewardSummaryUiDataModel?.rewardBalance, mutableRewardsList))
        } else {
            return data
        }
    }

    /**
     * Pushes the first rewards section's items to the gallery reward cache. If the list has no
     * rewards section, nothing is written.
     */
    private fun updateRewardsListCache() = viewModelScope.launch {
        val rewardsUiModel = rewardsDataList.filterIsInstance<RewardsUiModel>().firstOrNull()
        rewardsUiModel?.let {
            memberUseCase.updateGalleryRewardCache(it.rewardsList)
        }
    }

    fun navigateToRedeemedRewards(){
        screenNavigationLiveData.value = ScreenNavigation(R.id.redeemedHistoryFragment,
            bundleOf("GET_REDEEMED_REWARDS_FROM_API" to true))
    }

    /**
     * Maps the AEM data into the "how cash rewards work" model. The caller casts it to
     * HowCashRewardsWorkUiModel, so a different type comes through as null.
     */
    fun getHowForYouRewardsWorkUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel?{
        return loyaltyHubDataMapper.mapHowCashRewardsBottomsheetUiModel(aemData)
    }

    fun getCashRewardsToggleOffUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel?{
        return loyaltyHubDataMapper.mapCashRewardsToggleOffToUiModel(aemData)
    }

    /**
     * Fills the toggle-on card's subtitle and expiry text from the current summary and copies its
     * points, balance and expiring balance onto the card. With no summary, both texts become empty
     * and the numbers are null.
     */
    fun getCashRewardsToggleOnUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapCashRewardsToggleOnToUiModel(aemData)
            ?.let {
                it.copy(
                    rewardsSubTitle = setRewardsSavingsText(it.rewardsSubTitle, rewardSummaryUiDataModel),
                    expirySubTitle = setCashRewardsExpiryMessage(it.expirySubTitle, rewardSummaryUiDataModel?.rewardExpiringBalance),
                    rewardPoints = rewardSummaryUiDataModel?.rewardPoints,
                    rewardBalance = rewardSummaryUiDataModel?.rewardBalance,
                    rewardExpiringBalance = rewardSummaryUiDataModel?.rewardExpiringBalance
                )
            }
    }

    /**
     * Builds the cash-rewards expiry line from an AEM template. replaceFirstForEach fills the
     * first placeholders with the expiring count and its plural label. The next placeholder then
     * becomes an "in x days" phrase for 1 to 7 days left, or the today string for 0. Any other day
     * count, or an empty input, returns "". Example: 5 expiring with 3 days left fills in 5, its
     * plural label and the "in 3 days" phrase.
     */
    fun setCashRewardsExpiryMessage(aemStr: String?, rewardsExpiring: String?): String {
        var expiryMessage = ""
        rewardsExpiring?.takeIf { it.isNotEmpty() && aemStr.isNotNullOrEmpty() }?.let {
            val rewardsExpiringNumValue = it.toInt()
            var expiryMessageFinal = aemStr?.replaceFirstForEach(REGEX,
                rewardsExpiring,
                BannerUtils.getQuantityString(R.plurals.rewards, rewardsExpiringNumValue))
            val remainingDays = DateConversionUtils.getRemainingDaysForRewardsExpiry()
            when (remainingDays) {
                in 1..7 -> expiryMessageFinal?.let { expiryMsg ->
                    expiryMessageFinal = expiryMsg.replaceFirst(
                        REGEX,
                        BannerUtils.getQuantityString(
                            R.plurals.in_x_days,
                            remainingDays,
                            remainingDays
                        ),
                        ignoreCase = false
                    )
                }

                0 -> expiryMessageFinal?.let { expiryMsg ->
                    val today = Settings.GetSingltone().appContext.getString(R.string.today)
                    expiryMessageFinal = expiryMsg.replaceFirst(REGEX, today, ignoreCase = false)
                }

                else -> expiryMessageFinal = ""
            }
            expiryMessage = expiryMessageFinal ?: ""
        }
        return expiryMessage
    }

    /**
     * Fills the AEM savings template with the plural cash-rewards phrase for the balance and the
     * balance formatted by DealsUtils.format with 2. It returns "" when the summary or the
     * template is null.
     */
    fun setRewardsSavingsText(
        aemStr: String?,
        data: RewardSummaryUiModel?
    ): String {
        var rewardsSavingsText = ""
        data?.let {
            val rewardBalance = it.rewardBalance
            val rewardPoints =
                BannerUtils.getQuantityString(
                    R.plurals.cash_rewards,
                    rewardBalance,
                    rewardBalance
                )
            rewardsSavingsText =
                aemStr?.replaceFirstForEach(
                    REGEX,
                    rewardPoints,
                    DealsUtils.format(rewardBalance.toDouble(), 2)
                )
                    ?: ""
        }
        return rewardsSavingsText
    }

    /**
     * Builds the reward-points toggle-on card from AEM data, the summary and the first value of
     * the subscription pair.
     */
    fun getRewardPointsToggleOnUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapRewardPointsToggleOnToUiModel(
            aemData,
            rewardSummaryUiDataModel,
            FPUtils.isFpSubscribedUser(fpSubscriptionDetails?.fPSubscriptionDetails).first
        )
    }

    /**
     * Builds the toggle-off card the same way, but reads subscription from isFreshPassSubscribed
     * instead of the subscription pair.
     */
    fun getRewardPointsToggleOffUiModel(aemData: AEMAppLoyaltyHubResponse?): BaseUiModel? {
        return loyaltyHubDataMapper.mapRewardPointsToggleOffToUiModel(
            aemData,
            rewardSummaryUiDataModel,
            FPUtils.isFreshPassSubscribed()
        )
    }

    fun getFailedToLoadUiData(aemData: AEMAppLoyaltyHubResponse? = null): BaseUiModel? {
        return loyaltyHubDataMapper.getScorecardFailedToLoadUiData(aemData)
    }

    /**
     * Finds the Auto Reward in the first rewards section, stores it, and replaces the section with
     * a copy passed through RewardUtils.filterAutoRewardData. If the reward is clipped (status
     * "C", case ignored), the toggle-on UI is shown and the section is removed. Otherwise the
     * toggle-off card goes in at index 0. If there is no section, no Auto Reward or no toggle-off
     * card, all toggle UI is hidden.
     */
    fun addCashRewardToggleUiModel(
        dataList: MutableList<BaseUiModel>,
        aemData: AEMAppLoyaltyHubResponse?,
    ) {
        val rewardsUiModelIndex = dataList.indexOfFirst { it is RewardsUiModel }
        if (rewardsUiModelIndex >= 0) {
            val autoReward = (dataList[rewardsUiModelIndex] as RewardsUiModel)
                .rewardsList.find { it.programType == "Auto Reward" }
            autoRewardItemUiData = autoReward
            if (autoReward != null) {
                groceryRewardsSectionPosition = rewardsUiModelIndex
                val rewardsUiModel = dataList[rewardsUiModelIndex] as RewardsUiModel
                groceryRewardSectionData = rewardsUiModel
                    .copy(rewardsList = RewardUtils.filterAutoRewardData(rewardsUiModel.rewardsList))
                dataList.removeAt(groceryRewardsSectionPosition)
                dataList.add(groceryRewardsSectionPosition, groceryRewardSectionData as RewardsUiModel)
                if (autoReward.status.equals(
                        "C",
                        true
                    )
                ) {
                    addToggleOnUi(aemData)
                    dataList.removeAt(groceryRewardsSectionPosition)
                    // The stash index moves up by one to leave room for the toggle-off card that
                    // opt-out inserts at index 0. Example: with [banner, rewards, x], the index
                    // becomes 2, so opt-out rebuilds [card, banner, rewards, x].
                    groceryRewardsSectionPosition++
                } else {
                    isOptedInCashRewards = false
                    showCashRewardsToggleOnUI = false
                    showRewardPointsToggleOnUI = false
                    getCashRewardsToggleOffUiModel(aemData)?.let {
                        dataList.add(0, it)
                        // The card just inserted at index 0 pushes the section down, so the index
                        // follows it to keep pointing at the section.
                        groceryRewardsSectionPosition++
                    } ?: run { hideCashRewardsToggleUi() }
                }
            } else {
                hideCashRewardsToggleUi()
            }
        } else {
            hideCashRewardsToggleUi()
        }
    }

    /**
     * Turns off both toggle-on views and the opt-in flag. Clearing the opt-in flag also lets the
     * points scorecard show again once a summary exists.
     */
    fun hideCashRewardsToggleUi(){
        showCashRewardsToggleOnUI = false
        showRewardPointsToggleOnUI = false
        isOptedInCashRewards = false
    }

    /**
     * Switches the bindable state to the opted-in view. The opt-in flag hides the points
     * scorecard, the cash toggle-on card is cleared, and the reward-points toggle-on card is
     * rebuilt from AEM data.
     */
    fun addToggleOnUi(aemData: AEMAppLoyaltyHubResponse?) {
        isOptedInCashRewards = true
        showCashRewardsToggleOnUI = false
        showRewardPointsToggleOnUI = true
        cashRewardsToggleOnUiModel = null
        rewardPointsToggleOnUiModel =
           getRewardPointsToggleOnUiModel(aemData) as? RewardPointsToggleOnUiModel
        rewardPointsToggleOnUiModel?.let {
            // Rebuilds the disclaimer with a clickable span. Tapping it goes through the
            // "FOR_U_REWARDS_BANNER" tap path, which opens the how-it-works screen with the
            // summary values.
            rewardPointsToggleOnUiModel = it.copy(disclaimer = RewardUtils.addClickableSpan(
                it.disclaimer?.toString(),
                it.ctaLink,
                R.color.n700_coffee_grey
            ) {
                onClick(Any(), 0, "FOR_U_REWARDS_BANNER", null)
            })
        }
        // Turns the card's Fresh Pass title into a link to the plans preview, or into an empty
        // builder when FPUtils returns null.
        rewardPointGetFpText =
            FPUtils.getRewardPointGetFPText(rewardPointsToggleOnUiModel?.fpTitle, rewardPointsToggleOnUiModel?.fpTitleCTALink) {
                screenNavigationLiveData.setValue(
                    ScreenNavigation(R.id.plansPreviewFragment)
                )
            } ?: SpannableStringBuilder("")
    }

    /**
     * Builds the opt-out request from the Auto Reward's clipId. A null model gives a request with
     * no items.
     */
    fun createCashRewardUnclipRequest(dataModel: RewardsItemUiData?): RewardsReclaimRequest {
        val multiClipRequestItem = ArrayList<RewardsReclaimItem>()
        dataModel?.let {
            multiClipRequestItem.add(RewardsReclaimItem(it.clipId))
        }
        return RewardsReclaimRequest(multiClipRequestItem)
    }

    /**
     * Builds the toggle-off card's Fresh Pass link. When the balance is 0, a tap sets the
     * start-earning flag and opens the 51 plans preview. Otherwise it opens the plans preview only
     * for users without Fresh Pass, and subscribed users with a balance stay on the screen. With
     * no summary the link does nothing, and a null result becomes an empty builder.
     */
    fun handleRewardPointToggleOffCtaLink(){
        rewardPointToggleOffGetFpText =
            FPUtils.getRewardPointGetFPText(rewardPointsToggleOffUiModel?.fpSubtitle, rewardPointsToggleOffUiModel?.subtitleCtaLink) {
                rewardSummaryUiDataModel?.let {
                    if(it.rewardBalance == 0) {
                        RewardUtils.isStartEarningLinkClick = true
                        screenNavigationLiveData.setValue(ScreenNavigation(R.id.plansPreviewFragment51))
                    }
                    else if(!FPUtils.isFreshPassSubscribed()) {
                        screenNavigationLiveData.setValue(ScreenNavigation(R.id.plansPreviewFragment))
                    }
                }
            } ?: SpannableStringBuilder("")
    }
}
