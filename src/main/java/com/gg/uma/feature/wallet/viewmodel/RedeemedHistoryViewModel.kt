/*
 * Drives the redeemed rewards history screen. It loads redeemed rewards from the cache, merges in
 * the result of a multi-clip action and the current reward balance, and publishes the list, counts
 * and progress state through LiveData. Taps from the list arrive in onClick, which sends stepper
 * taps to clipOffer (clip) or rewardsReclaimAPI (unclip), reclaim taps to rewardsReclaimAPI, and
 * card taps to navigation. Results go out on multiClipObserver or rewardsReclaimLiveData;
 * updateDataList and updateSummaryScreenAfterClip apply them to the list and cache. Stepper and
 * reclaim taps share a volatile isClipInProgress flag so a second tap is refused while an action
 * runs.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.model.reward.RewardsReclaimItem
import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.usecase.RewardReclaimUseCaseImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The context is used for string resources and network checks. usecase reads and writes the
 * redeemed rewards cache and fetches the list. rewardsReclaimUseCase calls the clip and reclaim
 * APIs. rewardsUseCase refreshes the reward summary.
 */
class RedeemedHistoryViewModel(
    val context: Context,
    val usecase: MyGroceryRewardsUseCase,
    val rewardsReclaimUseCase: RewardReclaimUseCaseImpl,
    private val rewardsUseCase: RewardsUseCase
) : BaseViewModel(), OnClick<Any> {

    companion object {
        private const val TAG = "RedeemedHistoryViewModel"

        /**
         * Unclips only the first id in multiClipIds, so one stepper decrement releases one clip.
         * For example, ids [c1, c2] give a request with a single item for c1. A null model or a
         * null id list gives a default RewardsReclaimRequest(). An empty id list gives one item
         * with a null id.
         */
        @JvmStatic
        fun createMultiClipReclaimRequest(dataModel: RewardsItemUiData?): RewardsReclaimRequest {
            return dataModel?.multiClipIds?.let {
                RewardsReclaimRequest(listOf(RewardsReclaimItem(it.firstOrNull())))
            } ?: RewardsReclaimRequest()
        }
    }

    // This is the backing store for UI binding
    private val _rewardsHistoryLiveData = MutableLiveData<List<BaseUiModel>>()
    private val _rewardsCountLiveData = MutableLiveData<String>()
    private val _rewardsCountContentLiveData = MutableLiveData<String>()
    private val _hideProgressLiveData = MutableLiveData<Boolean>()
    /**
     * Carries noOfRewardsRequired of the item whose reclaim was tapped.
     */
    private val _rewardsReclaimClickLiveData = MutableLiveData<Int>()
    private val _showCannotReclaimBottomSheet = MutableLiveData<Boolean>()
    /**
     * Result of a reclaim on a non-multi-clip item, as a success flag paired with the item.
     */
    private val _rewardsReclaimLiveData = MutableLiveData<Pair<Boolean, RewardsItemUiData>>()
    /**
     * Result of a clip or unclip on a multi-clip item. The MultiClipItem is null when clipOffer
     * was called without one.
     */
    val multiClipObserver = MutableLiveData<Pair<Boolean, MultiClipItem?>>()
    private val _reclaimSnackbarClickLiveData = MutableLiveData<Boolean>()
    /**
     * The list being shown. This same instance is what gets posted to _rewardsHistoryLiveData, so
     * edits made here in place are visible to anyone holding the posted value.
     */
    val rewardsDataList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Posted only in the warning_cant_be_unclipped case. It pairs noOfRewardsRequired with the
     * pending multi-clip item, so the bottom sheet can run the clip later.
     */
    val _showFinalRedeemBottomSheet = MutableLiveData<Pair<Int, MultiClipItem>>()
    /**
     * Fires when fetchMyGroceryRewards gets a FAILED status.
     */
    private val _tryAgainErrorLiveData: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    /**
     * Offer ids with a clip request in flight. clipOffer checks it to drop a second clip of the
     * same offer.
     */
    private val rewardsClipInProgress = arrayListOf<String?>()

    /**
     * Fires for the GOT_IT tag.
     */
    val gotItCtaClickEvent: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    val rewardsHistoryLiveData: LiveData<List<BaseUiModel>> = _rewardsHistoryLiveData
    val rewardsCountLiveData: LiveData<String> = _rewardsCountLiveData
    val rewardsCountContentLiveData: LiveData<String> = _rewardsCountContentLiveData
    val hideProgressLiveData: LiveData<Boolean> = _hideProgressLiveData
    val rewardsReclaimClickLiveData: LiveData<Int> = _rewardsReclaimClickLiveData
    val showCannotReclaimBottomSheet: LiveData<Boolean> = _showCannotReclaimBottomSheet
    val rewardsReclaimLiveData: LiveData<Pair<Boolean, RewardsItemUiData>> = _rewardsReclaimLiveData
    val reclaimSnackbarClickLiveData: LiveData<Boolean> = _reclaimSnackbarClickLiveData
    /**
     * Set only by a reclaim_reward tap. onSnackbarClickForUnclip checks isInitialized before using
     * it.
     */
    lateinit var reclaimItemData: RewardsItemUiData
    val showFinalRedeemBottomSheet: LiveData<Pair<Int, MultiClipItem>> = _showFinalRedeemBottomSheet
    val tryAgainErrorObserver: LiveData<String>
        get() = _tryAgainErrorLiveData
    /**
     * Holds the latest summary refresh so that starting a new one cancels the previous one.
     */
    private var rewardSummaryFetchJob: Job? = null

    /**
     * Latest summary from updateSummaryScreenAfterClip. Its rewardBalance feeds the mapper in
     * getRedeemedRewardData and is null until the first refresh.
     */
    var rewardSummaryUiModel: RewardSummaryUiModel? = null

    /**
     * Item of the last stepper or reclaim tap. The snackbar retries and the limit and warning
     * branches reuse it.
     */
    var rewardsItemUiData: RewardsItemUiData? = null
    /**
     * Volatile because rewardsReclaimAPI clears it on an IO coroutine while onClick reads it on
     * the main thread.
     */
    @Volatile
    var isClipInProgress: Boolean = false

    //Binding Observable for Title
    @Bindable
    val toolBarTitleColor: Int =
        ContextCompat.getColor(Settings.GetSingltone().appContext, com.dornerel.pharmacy.R.color.common_color_2A2928)

    /**
     * Like the title color, these toolbar values are resolved once from the application context
     * when the view model is created.
     */
    @Bindable
    val toolBarBackArrowImage: Drawable? =
        ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back_schedule_save)

    @Bindable
    val toolBarTitleWithStyle: SpannableStringBuilder =
        Settings.GetSingltone().appContext.getString(R.string.get_your_rewards).customStyleSpan(R.style.header_title_poppins_small)

    /**
     * The setter calls notifyPropertyChanged on every assignment, even when the value is
     * unchanged, so the binding always refreshes.
     */
    @get:Bindable
    var noRedeemedRewardsUiModel : NoRedeemedRewardsUiModel ?= null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.noRedeemedRewardsUiModel)
        }

    /**
     * This method fetches the rewards data from the cache
     */
    fun getRedeemedRewardData(multiClipItem: MultiClipItem? = null) {
        // Reads the cache, not the network. Every exit path sets hideProgress to true.
        viewModelScope.launch {
            val response = usecase.getCachedRedeemedRewards()
            // A failed cache read shows an empty list.
            if ((response.status != Status.SUCCESS)) {
                _rewardsHistoryLiveData.value = emptyList()
                _hideProgressLiveData.value = true
                return@launch
            }

            val redeemedHistoryUiModel = response.data
            // A successful read with null data only hides the progress and leaves the previous
            // list on screen.
            if (redeemedHistoryUiModel == null) {
                _hideProgressLiveData.value = true
                return@launch
            }
            // Null when no summary refresh has completed yet. The mapper then receives no balance.
            val updatedRewardSummaryUiModel = rewardSummaryUiModel?.rewardBalance
            // Map the rewardBalanceUi model to UI items and add to the list
            val updatedModel: RedeemedHistoryUiModel =
                updatedListAfterMultiClip(redeemedHistoryUiModel, multiClipItem)
            // The mapped list goes back to the cache before filtering. The cache therefore keeps
            // the full mapped list, while only the result of filterAutoRewardData is shown.
            val updatedList = RedeemedHistoryDataMapper.mapRewardBalanceToItems(
                updatedRewardSummaryUiModel,
                (updatedModel.dataList as List<RewardsItemUiData>).toMutableList()
            )
            usecase.updateMyListCache(updatedList)
            // Clears and refills the same instance rather than replacing it, so that
            // position-based lookups in onClick index the list that is shown.
            rewardsDataList.clear()
            rewardsDataList.addAll(RewardUtils.filterAutoRewardData(updatedList))
            _rewardsHistoryLiveData.value = rewardsDataList
            // The count and its content description come from the cached model, not from the
            // merged list. A multi-clip removal does not change them here.
            _rewardsCountLiveData.value = redeemedHistoryUiModel.count
            _rewardsCountContentLiveData.value = redeemedHistoryUiModel.countContentDescription
            _hideProgressLiveData.value = true
        }
    }

    /**
     * This method handles the views click actions
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Dispatches on the tag string supplied by the item views. Tags that are not listed do
        // nothing.
        when (tag) {
            // When Cannot Reclaim Rewards Text is clicked
            "CANNOT_RECLAIM_REWARDS" -> {
                _showCannotReclaimBottomSheet.postValue(true)
            }

            "REWARD_STEPPER" -> {
                // The flag is set before dispatch. Branches that do no async work clear it at
                // once. The unclip_reward and clip_reward branches leave it set for
                // rewardsReclaimAPI or clipOffer to clear when their call ends.
                if (!isClipInProgress) {
                    isClipInProgress = true
                    val rewardItem = dataModel as RewardsItemUiData
                    rewardsItemUiData = rewardItem

                    // The view must be the stepper. Its flow type picks the branch, and
                    // onApiSuccess(false) stops its progress when no call is made.
                    val rewardMultiClipStepper = view as RewardMultiClipStepper
                    // Built once so the clip path and the final-redeem bottom sheet carry the same
                    // item and flow type.
                    val multiClipItem =
                        MultiClipItem(rewardItem, rewardMultiClipStepper.getFlowType())
                    when (rewardMultiClipStepper.getFlowType()) {
                        "unclip_reward" -> {
                            // Unclip releases the first multi-clip id and reports its result
                            // through multiClipObserver.
                            val rewardsReclaimRequest = createMultiClipReclaimRequest(rewardItem)
                            rewardsReclaimAPI(rewardsReclaimRequest, rewardItem)
                        }

                        "clip_reward" -> {
                            clipOffer(rewardItem, multiClipItem)
                        }

                        // stop the progress when these cases occur
                        "clip_date_passed_warning" -> {
                            // The clip-by date has passed, so no call is made; only a warning
                            // snackbar shows.
                            rewardMultiClipStepper.onApiSuccess(false)
                            val warningSnackBar = Util.getWarningSnackBar(
                                message = SpannableStringBuilder(
                                    context.getString(R.string.this_offer_clip_by_date_has_passed)
                                )
                            )
                            warningSnackBar?.show()
                            isClipInProgress = false
                        }

                        "reward_cannot_be_reclaimed" -> {
                            rewardMultiClipStepper.onApiSuccess(false)
                            _showCannotReclaimBottomSheet.value = true
                            isClipInProgress = false
                        }

                        "not_enough_rewards" -> {
                            rewardMultiClipStepper.onApiSuccess(false)
                            // When NOT_ENOUGH_REWARDS, we show a single snack bar
                            loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
                                aemPreferences,
                                "ADDITIONAL_POINTS"
                            )?.let { data ->
                                val warningSnackBar = Util.getWarningSnackBar(
                                    message = SpannableStringBuilder(
                                        data.title
                                    )
                                )
                                warningSnackBar?.show()
                            }

                            isClipInProgress = false
                        }

                        "clip_limit_exceeded" -> {
                            rewardMultiClipStepper.onApiSuccess(false)
                            // The string resource's placeholder is filled with the tapped item's
                            // multiClipLimit.
                            val limitText = context.getString(R.string.offer_limit_reached)
                            val warningSnackBar = Util.getWarningSnackBar(
                                message = SpannableStringBuilder(
                                    String.format(
                                        limitText,
                                        rewardsItemUiData?.multiClipLimit
                                    ),
                                ),
                            )
                            warningSnackBar?.show()
                            isClipInProgress = false
                        }

                        // show bottom sheet and do multi clip after we hit ok cta
                        "warning_cant_be_unclipped" -> {
                            // The bottom sheet is posted only when noOfRewardsRequired is known;
                            // otherwise the stepper's progress is stopped. The flag is cleared at
                            // once because the clip waits for the sheet's confirm action.
                            var success = false
                            rewardsItemUiData?.noOfRewardsRequired?.let {
                                _showFinalRedeemBottomSheet.postValue(Pair(it, multiClipItem))
                                success = true
                            }
                            if (!success) rewardMultiClipStepper.onApiSuccess(false)
                            isClipInProgress = false
                        }

                        else -> {
                            // Any other flow type just stops the stepper's progress.
                            rewardMultiClipStepper.onApiSuccess(false)
                            isClipInProgress = false
                        }
                    }
                } else {
                    // A tap while another action is busy stops this stepper's progress and
                    // leaves the flag to the action that is running.
                    val rewardMultiClipStepper = view as RewardMultiClipStepper
                    rewardMultiClipStepper.onApiSuccess(false)
                }
            }

            // When user taps on the reward Card view
            "REWARD_CARDVIEW" -> {
                (dataModel as RewardsItemUiData).isRedeemedHistoryDetailsScreen = true
                // Marks the item as opened from the history screen and passes it, with this
                // screen's tag, to the reward detail destination. The cast needs RewardsItemUiData
                // to be Parcelable.
                val bundle = Bundle().apply {
                    putParcelable("data_model", dataModel as Parcelable)
                    putString("SCREEN_NAME", RedeemedHistoryFragment.TAG)
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.rewardDetailFragment, bundle)
            }

            "reclaim_reward" -> {
                if (dataModel is RewardsItemUiData && !isClipInProgress) {
                    isClipInProgress = true
                    reclaimItemData = dataModel
                    rewardsItemUiData = reclaimItemData

                    // Update the reward item showing progress
                    (rewardsDataList[pos] as RewardsItemUiData).isProgressReclaim = true
                    // Reposting the same instance makes observers redraw the item with its reclaim
                    // progress.
                    _rewardsHistoryLiveData.value = rewardsDataList

                    // Single-item reclaim uses clipId, unlike the stepper's unclip, which uses
                    // multiClipIds.
                    val rewardsReclaimRequest = createRewardsReclaimRequest(reclaimItemData)
                    rewardsReclaimAPI(rewardsReclaimRequest, reclaimItemData)
                    reclaimItemData.noOfRewardsRequired?.let {
                        _rewardsReclaimClickLiveData.postValue(it)
                    }
                } else {
                    // A tap while busy, or with a model that is not RewardsItemUiData, does not
                    // call the API.
                }
            }

            "GOT_IT" -> {
                gotItCtaClickEvent.call()
            }
        }
    }
    // Snackbar click for clip
    fun onSnackbarClickForClip(isSuccess: Boolean) {
        // Only a snackbar action with isSuccess false retries. It clips the last tapped item again
        // as a clip_reward flow.
        if (isSuccess.not()) {
            rewardsItemUiData?.let { rewardsItemUiData ->
                clipOffer(rewardsItemUiData, MultiClipItem(rewardsItemUiData, "clip_reward"))
            }
        }

    }

    /**
     * This method handles the snack bar click action after reclaim reward failure
     */
    fun onSnackbarClickForUnclip(isSuccess: Boolean) {
        // True forwards the action to the fragment; false retries the last reclaim.
        if (isSuccess) {
           _reclaimSnackbarClickLiveData.value = isSuccess
        } else {
            // A multi-clip retry builds its request from clipId through
            // createRewardsReclaimRequest and reports on multiClipObserver.
            if(Util.isMultiClipItem(rewardsItemUiData)){
                rewardsItemUiData?.let { rewardsItemUiData ->
                    val rewardsReclaimRequest =
                        createRewardsReclaimRequest(rewardsItemUiData)
                    rewardsReclaimAPI(rewardsReclaimRequest, rewardsItemUiData)
                }
            } else if (::reclaimItemData.isInitialized) {
                val pos = rewardsDataList.indexOf(reclaimItemData)
                // Update the reward item showing progress
                (rewardsDataList[pos] as RewardsItemUiData).isProgressReclaim = true
                _rewardsHistoryLiveData.postValue(rewardsDataList)

                val rewardsReclaimRequest =
                    createRewardsReclaimRequest(reclaimItemData)
                rewardsReclaimAPI(rewardsReclaimRequest, reclaimItemData)
            }
        }
    }

    /**
     * Function to make reclaim offer
     */
    fun rewardsReclaimAPI(
        rewardsReclaimRequest: RewardsReclaimRequest,
        dataModel: RewardsItemUiData
    ) {
        // When offline, failure is reported at once without a call, and the flag is cleared.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Runs on IO, so every result leaves through postValue.
            viewModelScope.launch(Dispatchers.IO) {
                val apiNetworkResult =
                    rewardsReclaimUseCase.getRewardsReclaim(rewardsReclaimRequest)

                val errorMsg =
                    context.getString(R.string.uma_member_rewards_redeemed_rewards_page_unclip_reward_api_failure) + " "
                var success = false

                when (apiNetworkResult) {
                    is ApiNetworkResult.Success -> {
                        apiNetworkResult.response.let { apiResponse ->
                            if (apiResponse != null) {
                                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS_SUB)
                                // Waits 2.5 seconds after a non-null success response before
                                // reading its status and reporting.
                                delay(2500)
                                val clipStatus =
                                    apiResponse.items?.firstOrNull()?.status
                                // Success only when the first returned item has status 1. No
                                // items, a null status or any other value all count as failure.
                                success = (clipStatus == 1)
                            } else {
                                // Logging happens only while the tracking feature flag is off.
                                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                                    RewardUtils.appDLogError("CoroutineScope", errorMsg + apiNetworkResult)
                                }
                            }
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                            RewardUtils.appDLogError("CoroutineScope", errorMsg + apiNetworkResult.errorMsg)
                        }
                    }

                    else -> {
                        /*No Implementation*/
                    }
                }
                // Multi-clip items report on multiClipObserver with the unclip_reward flow; other
                // items report on rewardsReclaimLiveData.
                if(Util.isMultiClipItem(dataModel)){
                    multiClipObserver.postValue(Pair(success, MultiClipItem(dataModel, "unclip_reward")))
                } else {
                    _rewardsReclaimLiveData.postValue(Pair(success, dataModel))
                }
                isClipInProgress = false
            }
        } else {
            if(Util.isMultiClipItem(dataModel)){
                multiClipObserver.postValue(Pair(false, MultiClipItem(dataModel, "unclip_reward")))
            } else {
                _rewardsReclaimLiveData.postValue(Pair(false, dataModel))
            }
            Utils.showNetworkNotAvailableError()
            isClipInProgress = false
        }
    }

    /**
     * This fun updates UI and DB list accordingly for reclaim reward case
     */
    fun updateDataList(isSuccess: Boolean, dataModel: RewardsItemUiData) {
        // Success drops the item from the list. Failure clears its progress flag so the reclaim
        // control shows again. The item is matched by equality.
        if (isSuccess) {
            rewardsDataList.remove(dataModel)
        } else {
            val pos = rewardsDataList.indexOf(dataModel)
            (rewardsDataList[pos] as RewardsItemUiData).isProgressReclaim = false
        }
        _rewardsHistoryLiveData.postValue(rewardsDataList)
        // The cache is written with the list as shown, after filtering and removal.
        doInIo {
            usecase.updateMyListCache(rewardsDataList as List<RewardsItemUiData>)
        }
    }

    /**
     * Returns the model with its list updated for the multi clip case
     */
    fun updatedListAfterMultiClip(data : RedeemedHistoryUiModel, multiClipItem : MultiClipItem?) : RedeemedHistoryUiModel {
        // Copies dataList into a new list, so the cached model's own list is never edited.
        val list : ArrayList<RewardsItemUiData> = (data.dataList as List<RewardsItemUiData>).toMutableList() as ArrayList<RewardsItemUiData>
        // Only multi-clip items are merged, matched by offerId against a copy of the cached
        // list. For example, with [A, B, C] and an updated B whose clippedCount is 0, the result
        // is [A, C]. With any other count, B is replaced in place. If no offerId matches, the
        // cached model is returned unchanged.
        multiClipItem?.takeIf { Util.isMultiClipItem(it.dataModel) }?.let { item ->
            val index = list.indexOfFirst {
                it.offerId == item.dataModel.offerId
            }
            if(index >= 0){
                list[index] = item.dataModel
                if(item.dataModel.clippedCount == 0) {
                    list.removeAt(index)
                }
                return data.copy(dataList = list)
            }
        }
        return data
    }

    /**
     * This function creates a reclaim reward request to unclip the offer
     * when the user clicks on reclaim to add offers
     */
    fun createRewardsReclaimRequest(dataModel: RewardsItemUiData): RewardsReclaimRequest {
        // Wraps the item's single clipId in a one-item request.
        val list = ArrayList<RewardsReclaimItem>()
        list.add(RewardsReclaimItem(dataModel.clipId))
        return RewardsReclaimRequest(list)
    }

    /**
     * Fetching of My Grocery Rewards List from API
     */
    fun fetchMyGroceryRewards() {
        // Progress is shown first. Online, SUCCESS refreshes the summary and then reloads from the
        // cache, and FAILED logs and fires the try-again event. Offline, an error shows and the
        // cached data loads.
        _hideProgressLiveData.value = false
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch {
                val response: DataWrapper<MyGroceryRewardsAndDealsUiModel> =
                    usecase.fetchMyGroceryRewardsV2()
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    updateSummaryScreenAfterClip()
                }

                if (response.status == DataWrapper.STATUS.FAILED) {
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                        logError(
                            "CoroutineScope",
                            context.getString(R.string.uma_redeemed_reward_page_my_list_api_failure) + " " + response.message,
                            true
                        )
                    }
                    _tryAgainErrorLiveData.call()
                }
            }
        } else {
            // Show message that internet not available
            Utils.showNetworkNotAvailableError()
            // Call the function to load the UI from DB
            getRedeemedRewardData()
        }
    }

    /**
     * Runs on the main dispatcher, so results are set with value rather than posted. The returned
     * Job lets callers cancel or join the clip.
     */
    fun clipOffer(rewardsItemUiData: RewardsItemUiData, multiClipItem: MultiClipItem? = null): Job {
        return viewModelScope.launch {
            if (NetworkUtil.isNetworkAvailable(context)) {
                // Cancel this clip when the same offer is already being clipped
                if (rewardsClipInProgress.contains(rewardsItemUiData.offerId)) {
                    this.cancel()
                    return@launch
                }
                rewardsClipInProgress.add(rewardsItemUiData.offerId)
                val clipOffer: Resource<ClipOfferResponse?> =
                    rewardsReclaimUseCase.clipRewardOffer(rewardsItemUiData)
                if (clipOffer.status == Status.SUCCESS) {
                    AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_USEPTS)
                    // On success the new clip id from the response is added to the multi-clip item
                    // before it is reported.
                    multiClipItem?.addNewClipId(clipOffer.data)
                    multiClipObserver.value =
                        Pair(true, multiClipItem)
                } else if (clipOffer.status == Status.ERROR) {
                   multiClipObserver.value =
                       Pair(false, multiClipItem)
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                        logError(
                            "CoroutineScope",
                            context.getString(R.string.uma_member_rewards_redeemed_rewards_page_clip_reward_api_failure) + " " + clipOffer.message,
                            true
                        )
                    }
                }
                // The offer id is removed and the flag cleared after success or error. Any other
                // status sends no result but still clears both.
                rewardsClipInProgress.remove(rewardsItemUiData.offerId)
                isClipInProgress = false
            }  else {
                // Offline sends a failed result and a no-internet message through
                // errorMessageLiveData.
                multiClipObserver.value =
                    Pair(false, multiClipItem)
                errorMessageLiveData.value =
                    context.getString(R.string.internet_not_enabled) // show snack bar
                isClipInProgress = false
            }
        }
    }

    // Refreshes the reward summary and then reloads the redeemed rewards
    fun updateSummaryScreenAfterClip(multiClipItem: MultiClipItem? = null) {
        try {
            // Cancelling the previous job means only the latest refresh goes on to reload the
            // list.
            rewardSummaryFetchJob?.cancel()
            rewardSummaryFetchJob = viewModelScope.launch {
                // Takes the first RewardSummaryUiModel in the refreshed reward list; none found
                // leaves the summary null.
                rewardSummaryUiModel = rewardsUseCase.updateRewardSummaryDbUponClip()
                    ?.rewardList?.filterIsInstance<RewardSummaryUiModel>()?.firstOrNull()
                getRedeemedRewardData(multiClipItem)
            }
        } catch (e: CancellationException) {
            LogAdapter.error(TAG, "Update reward summary flow job cancellation: $e")
        }
    }

    /**
     * Assigning through the setter notifies the binding of the new empty-state content.
     */
    fun getNoRedeemedRewardsUiData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null){
        noRedeemedRewardsUiModel = LoyaltyHubDataMapper(Settings.GetSingltone().appContext)
            .getNoRedeemedRewardsUiData(aemAppLoyaltyHubPreference)
    }

    /**
     * Created on first use, which is the not_enough_rewards branch.
     */
    private val aemPreferences by lazy {
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
    }

    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().appContext)
    }
}
