/*
 * Backs a weekly-ad deals screen by loading a zone carousel and a paginated grid of weekly-ad
 * offers, then publishing them through LiveData. Both fetch paths write into the shared dealsList
 * and repost it. Grid items live separately in _dealsGridListLiveData, and nextPageToken decides
 * whether a grid response appends or starts over. Clicks arrive through onClick and are routed by
 * tag to clipping, detail navigation, or add/remove from the shopping list. Those actions report
 * progress through the base class's _apiProgressLiveData, and apiFailureMap turns
 * apiFailureLiveData true only after both the carousel and the grid fail with no success in
 * between.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.model.clip.ClipItemRequest
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.walledgarden.ZONES
import com.gg.uma.feature.clip.request.ClipType
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.fenrolor.model.FenrolorUPCListResponse
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel
import com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCase
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.AccessibilityUtils
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UiModelUtils
import com.gg.uma.util.UserUtils
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies come in through Factory below. It implements OnClick so adapters can hand clicks
 * straight to it.
 */
class WeeklyAdDealsViewModel(
    private val fenrolorUseCase: FenrolorUseCase,
    private val loginPreferences: LoginPreferences,
    internal var myListRepository: MyListRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val fenrolorRepository: FenrolorRepository
) : BaseViewModel(), OnClick<Any> {

    /**
     * A null or empty token makes the next grid response take the first-page branch. Any other
     * value makes it append. Each successful grid response overwrites it, and a refresh clears it.
     */
    var nextPageToken: String? = null
    /**
     * This same instance is wrapped into the initial _dealsListLiveData value and reposted after
     * each change. Carousel models go at the front, and the grid model is appended at most once.
     */
    var dealsList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Holds the keys "carousel" and "grid". Any successful carousel or grid load clears the whole
     * map.
     */
    val apiFailureMap = mutableMapOf<String, Boolean>()
    private val _dealsListLiveData = MutableLiveData(RecyclerDataWrapper(dealsList))
    /**
     * Starts empty. Pagination reads back the current value's dataList and appends to it.
     */
    private val _dealsGridListLiveData = MutableLiveData(RecyclerDataWrapper(arrayListOf<BaseUiModel>()))
    val progressBarLivedata = MutableLiveData(false)
    private val _navigateToProgressiveProfilingLiveData = MutableLiveData<Boolean>()
    /**
     * Lazy, so the preference object is built from the app context on first use only.
     */
    val aemPreferences: AEMAppLoyaltyHubPreference by lazy { AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext) }
    val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy { LoyaltyHubDataMapper(Settings.GetSingltone().appContext) }
    private val _apiFailureLiveData = MutableLiveData<Boolean>()
    private val _paginationApiFailed = MutableLiveData<Boolean>()
    var fenrolorUPCList = mutableListOf<String>()
    /**
     * Set to true only by checkOfferExistInDB, right before that method reposts the grid list.
     */
    var isWeeklyAdGridItemUpdate: Boolean? = false
    /**
     * Metric name reported when a grid page contains offers with a blank ecomDescription.
     */
    private val WEEKLY_GRID_BLANK_OFFER_ENCOUNTERED = "WeeklyGridBlankOfferEncountered"
    companion object {
        private const val TAG = "WeeklyAdDealsViewModel"
    }

    /**
     * Deals list exposed so the UI can observe it.
     */
    val dealsListLiveData: LiveData<RecyclerDataWrapper>
        get() = _dealsListLiveData

    val dealsGridListLiveData: LiveData<RecyclerDataWrapper>
        get() = _dealsGridListLiveData

    /**
     * Expose navigation live data.
     */
    val navigateToProgressiveProfilingLiveData: LiveData<Boolean>
        get() = _navigateToProgressiveProfilingLiveData

    val apiFailureLiveData: LiveData<Boolean>
        get() = _apiFailureLiveData

    val paginationApiFailed: LiveData<Boolean>
        get() = _paginationApiFailed

    /**
     * Tags other than the four listed are ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "CLIP_DEAL_TAG" -> handleClipDeal(dataModel, pos, view)

            "OFFER_CARD_DETAILS" -> showOfferDetails(dataModel)

            "OFFER_CARD_DETAILS_FROM_GRID" -> showOfferDetailsFromGrid(dataModel)

            "ADD_TO_LIST" -> {
                // The tap is dropped while progress is unset, or while it equals a fresh
                // Resource.loading(null). addOfferToList and removeFromList set loading
                // synchronously, so a second tap during a request does nothing.
                val progress = _apiProgressLiveData.value
                if (progress != null && progress != Resource.loading(null)) {
                    handleAddToList(dataModel, view)
                }
            }
        }
    }

    /**
     * Toggles on isAddedToList: true goes to the remove path, while false or null goes to the add
     * path. The analytics event fires for every DealWeeklySavingUiData, even when neither path
     * runs.
     */
    private fun handleAddToList(dataModel: Any, view: View?) {
        val analyticsData = HashMap<DataKeys, Any?>()
        analyticsData[DataKeys.IS_WEEKLY_AD_DEALS_LANDING] = true
        if (dataModel is DealWeeklySavingUiData) {
            val item = UiModelUtils.getDealsDataModel(dataModel)
            if (dataModel.isAddedToList == true) {
                analyticsData[DataKeys.ACTION] = "weekly-ad|remove_item_from_list"
                // If no offer object can be built, nothing is removed, but analytics still records
                // the remove action.
                OfferUtils.getOfferObject(item?.id, item?.offerTs)?.let {
                    removeFromList(
                        context = Settings.GetSingltone().appContext,
                        offerObject = it,
                        dataModel = dataModel,
                        view = view
                    )
                }
            } else {
                item?.let {
                    OfferUtils.getGridOfferObject(it).let { offerObject ->
                        addOfferToList(
                            context = Settings.GetSingltone().appContext,
                            offerObject = offerObject,
                            isClip = true,
                            dataModel = dataModel,
                            view = view
                        )
                        // The add action is recorded only when the mapped item is non-null;
                        // otherwise the event goes out without an ACTION.
                        analyticsData[DataKeys.ACTION] = "weekly-ad|add_item_to_list"
                    }
                }
            }

            LoyaltyAnalytics.trackActionLoyalty("weekly-ad|my_list", analyticsData)
        }
    }

    /**
     * Only a DealUiModel is accepted; any other model throws. With no network, the error dialog
     * shows and nothing changes. If isClipped is null, nothing further happens. Unclipped deals
     * are clipped optimistically and rolled back on error. Already-clipped deals navigate to the
     * clipped-deals screen.
     */
    fun handleClipDeal(
        dataModel: Any,
        pos: Int,
        view: View?
    ) {
        // Runs before the type and network checks, so it is evaluated even on the offline and
        // throwing paths.
        navigateProgressiveProfiling()
        val analyticsData = HashMap<DataKeys, Any>()

        when (dataModel) {
            is DealUiModel -> {
                if (!NetworkUtil.isNetworkAvailable(Settings.GetSingltone().appContext)) {
                    _clipErrorDialogLiveDataV2.call()
                    return
                }

                dataModel.isClipped?.let { isClipped ->
                    if (!isClipped) {
                        if (Utils.isVibrationAndHapticEnabled()) {
                            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                        }
                        analyticsData[DataKeys.OFFER_ID] = dataModel.id
                        // For example, pos 3 yields "coupon-clipped|[3]".
                        analyticsData[DataKeys.CLIPPED_DEALS_POS] =
                            String.format("coupon-clipped|[%d]", pos)
                        analyticsData[DataKeys.CAROUSEL] = dataModel.aemZoneAnalytics.orEmpty()
                        analyticsData[DataKeys.IS_WEEKLY_AD_DEALS_LANDING] = true

                        // The button shows the clipped state before the server replies;
                        // onClipError below reverts it and shows the dialog.
                        setCouponClipped(view, true)
                        AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON)

                        // The personalization event is sent only from the success callback, so
                        // failed clips are not tracked.
                        clipOfferBase(
                            offerId = dataModel.id,
                            onClipSuccess = {
                                PersonalizationAnalytics.trackActionPersonalization(
                                    "coupon_clipped",
                                    analyticsData
                                )
                            },
                            onClipError = {
                                setCouponClipped(view = view, clipped = false)
                                _clipErrorDialogLiveDataV2.call()
                            }
                        )
                    } else {
                        screenNavigationLiveData.setValue(
                            ScreenNavigation(R.id.my_list_clipped_deals)
                        )
                    }

                    // Runs for both the clip and the navigate branch whenever isClipped is
                    // non-null.
                    AccessibilityUtils.handlerChallengeAccessibility(view, dataModel, true)
                }
            }

            else -> {
                throw IllegalStateException("Unexpected Ui Model clipped")
            }
        }
    }

    /**
     * Handles two view shapes: the clip button itself, or the challenge background whose parent
     * holds the button. Each shape applies the same rule. Animation and _clipDeal are set only
     * while the button is not yet clipped. setClipped runs only for logged-in users. The
     * getClipped check comes first, so it sees the state from before this call.
     */
    fun setCouponClipped(view: View?, clipped: Boolean) {
        when {
            view == null -> {}

            view is BonusPathActivateButton -> {
                val activateDealButton = view as BonusPathActivateButton
                if (!activateDealButton.getClipped()) {
                    activateDealButton.setShowDrawableAnimation(clipped)
                    _clipDeal.value = view
                }
                if (loginPreferences.isLoggedIn) {
                    activateDealButton.setClipped(clipped)
                }
            }

            // The sibling button is looked up through the parent. If the parent is not a
            // ConstraintLayout, or the button is absent, nothing happens.
            view.id == R.id.backgroundViewChallenge -> {
                val parent = view.parent
                (parent as? ConstraintLayout)?.findViewById<BonusPathActivateButton>(R.id.btn_clip_challenge)
                    ?.let { activateDealButton ->
                        if (!activateDealButton.getClipped()) {
                            activateDealButton.setShowDrawableAnimation(clipped)
                            _clipDeal.value = activateDealButton
                        }
                        if (loginPreferences.isLoggedIn) {
                            activateDealButton.setClipped(clipped)
                        }
                    }
            }

            else -> LogAdapter.debug(TAG, "View ID is not found for TAG_CLIP_DEAL")
        }
    }

    /**
     * Navigate user to Progressive Profiling if needed.
     */
    fun navigateProgressiveProfiling() {
        // Only the case with exactly one contact field set can navigate, and it needs four things.
        // The flow must not have been shown yet, and the user must be logged in. The GUID map must
        // exist, and its entry for safeCustGuID must be exactly false. When both fields are set,
        // nothing happens.
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // neither email nor phone number is set
        if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty())
            com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
        // only one of email and phone number is set
        else if (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) {

            if (!userPreferences.isProgressiveProfilingShown() && loginPreferences.isLoggedIn) {
                val customerGUIdIsProgressiveProfileMap = UserUtils
                    .getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
                if (customerGUIdIsProgressiveProfileMap != null) {
                    // Comparing with == false means a missing GUID entry (null) does not trigger
                    // navigation.
                    if (customerGUIdIsProgressiveProfileMap[userPreferences.safeCustGuID] == false) {
                        _navigateToProgressiveProfilingLiveData.postValue(true)
                    }
                }
            }

        }
    }

    /**
     * The interface default runs first; only AEMZoneUiModel clicks then lead anywhere.
     */
    override fun onClick(dataModel: Any) {
        super<OnClick>.onClick(dataModel)
        handleSeeAllClick(dataModel)
    }

    /**
     * Navigate to offer details for list view items.
     */
    private fun showOfferDetails(dataModel: Any) {
        // Destination 3002, carrying the mapped deal under "data_model".
        screenNavigationLiveData.setValue(
            ScreenNavigation(
                3002,
                Bundle().apply {
                    putParcelable("data_model", UiModelUtils.getDealsDataModel(dataModel))
                }
            )
        )
    }

    /**
     * Navigate to offer details for grid view items.
     */
    private fun showOfferDetailsFromGrid(dataModel: Any) {
        // Records the item's index in the current grid, and its id as a string, for
        // checkOfferExistInDB to read after returning. The index is -1 when the grid is null or
        // lacks the id. A null item stores the string "null". Every grid element is cast to
        // DealWeeklySavingUiData.
        val item = UiModelUtils.getDealsDataModel(dataModel)
        DealsUtils.weeklyAdDetailsOfferID = Pair(
            _dealsGridListLiveData.value?.dataList?.indexOfFirst {
                (it as DealWeeklySavingUiData).id == item?.id
            } ?: -1,
            item?.id.toString()
        )
        // Destination 4015, carrying the mapped deal under "data_model".
        screenNavigationLiveData.setValue(
            ScreenNavigation(
                4015,
                Bundle().apply {
                    putParcelable("data_model", item)
                }
            )
        )
    }

    /**
     * Falls back to a default empty-state model when the mapper returns null.
     */
    fun getWeeklyAdDealsEmptyStateUiModel(): WeeklyAdDealsEmptyStateUiModel {
        return loyaltyHubDataMapper.mapWeeklyAdPznEmptyStateToUiModel(
            aemPreferences.getAEMLoyaltyHubData()
        ) ?: WeeklyAdDealsEmptyStateUiModel()
    }

    /**
     * Opens the see-all dialog with the zone model and the DIGITAL_COUPON tab; other models are
     * ignored.
     */
    private fun handleSeeAllClick(dataModel: Any) {
        if (dataModel is AEMZoneUiModel) {
            screenNavigationLiveData.setValue(
                ScreenNavigation(
                    R.id.action_weeklyad_your_deals_to_seeAllDialogFragment,
                    Bundle().apply {
                        putParcelable("data_model", dataModel as Parcelable)
                        putString("tab_name", "DIGITAL_COUPON")
                    }
                )
            )
        }
    }

    /**
     * Requests the ZONE1 zone names. Success needs both non-null data and SUCCESS status; anything
     * else goes to the error handler.
     */
    fun fetchWeeklyAEMZonesData() {
        viewModelScope.launch {
            progressBarLivedata.value = true
            val response = fenrolorUseCase.getZoneWeeklyAdsFromApi(
                ZONES.ZONE1.zoneNames
            )

            val data = response.data
            if (data != null && response.status == DataWrapper.STATUS.SUCCESS) {
                if (data.zoneNumber == 1)
                    // Only zone number 1 reports success progress; other zone numbers leave
                    // _apiProgressLiveData as it was.
                    _apiProgressLiveData.postValue(Resource.success<Any>(null))
                // The list is updated before it is posted, so observers receive the merged
                // carousel.
                addZoneUiOnList(data)
                _dealsListLiveData.postValue(RecyclerDataWrapper(dealsList))
                progressBarLivedata.value = false
                //clear the failure state left by an earlier failed call
                apiFailureMap.clear()

            } else {
                handleWeeklyAdsApiError(response)
            }
        }
    }

    /**
     * Marks the carousel as failed. The combined flag is true only if the grid also failed since
     * the last success. For example, a grid failure then a carousel failure gives two entries,
     * both true, so the flag is true. A grid success in between clears the map and leaves only
     * "carousel", so the flag is false.
     */
    private fun handleWeeklyAdsApiError(response: DataWrapper<AEMZone>?) {
        //for carousel
        apiFailureMap["carousel"] = true
        _apiFailureLiveData.value = apiFailureMap.size >= 2 && apiFailureMap["carousel"] == true && apiFailureMap["grid"] == true

        // Message and error code come from the response; a null error code becomes an empty
        // string.
        _apiProgressLiveData.postValue(
            Resource.error(
                msg = response?.message,
                data = null,
                errorCode = response?.errorCode.orEmpty(),
                throwable = Throwable()
            )
        )
        progressBarLivedata.value = false
        // The log tag is built for zone 1 on the weekly-ads screen.
        ZoneLogger.log(
            "Failed ${response?.message}",
            ZoneLogger.getTag(1, TAG, "fetchWeeklyAEMZonesData", HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName)
        )
    }

    /**
     * If dealsList already holds an AEMZoneUiModel, only the first slot is replaced, and only with
     * the first new element. Otherwise all new models are inserted at the front. For example,
     * [grid] plus [A,B] gives [A,B,grid]. A later load of [C,D] then gives [C,B,grid].
     */
    private fun addZoneUiOnList(aemZone: AEMZone) {
        val filterList = aemZone.aemZoneUiModels
        if (!filterList.isNullOrEmpty()) {
            filterBonusPathCoupons(filterList)
            val index = dealsList.indexOfFirst { it is AEMZoneUiModel }
            if (index != -1) {
                dealsList[index] = filterList.first()
            } else {
                dealsList.addAll(0, filterList)
            }
        }
    }

    /**
     * Mutates each "deals-module" zone in place. It drops deals whose isBonusPath is true, keeping
     * those where it is false or null. It rebuilds coupons from the remaining dealList ids,
     * skipping null entries. For example, dealList [d1 true, d2 null, d3 false] becomes [d2,d3]
     * with coupons [d2.id, d3.id].
     */
    private fun filterBonusPathCoupons(aemZoneUiModelList: List<BaseUiModel>) {
        aemZoneUiModelList.forEach { item ->
            if (item is AEMZoneUiModel && item.type == "deals-module") {
                val coupons = arrayListOf<String>()
                item.dealList = item.dealList?.filter { deal -> deal?.isBonusPath != true }
                item.dealInfo = item.dealInfo?.filter { deal -> deal?.isBonusPath != true }
                item.dealList?.forEach { deal -> deal?.let { coupons.add(it.id) } }
                item.coupons = coupons
                item.isForUDealsCarousel = false
            }
        }
    }

    /**
     * The callback re-applies the bonus-path filter to the list the base helper hands back. It
     * then posts dealsList itself, not that list.
     */
    fun integrateDealsListForAEMZoneUiModels() {
        integrateDealsOfferFromDataBaseForAEMZoneUiModels(
            dataList = dealsList,
            updateFunction = { list ->
                filterBonusPathCoupons(list)
                _dealsListLiveData.postValue(RecyclerDataWrapper(dealsList))
            }
        )
    }

    /**
     * The branch below is chosen by the nextPageToken field, not the pageToken argument. isRefresh
     * clears the field before launching, so a refresh always takes the first-page branch.
     */
    fun fetchWeeklyAdDealsGrid(pageToken: String? = null, isRefresh: Boolean = false) {
        progressBarLivedata.value = true
        if(isRefresh)
            nextPageToken = null
        viewModelScope.launch {
            val response = fenrolorUseCase.fetchWeeklyAdDealsGrid(
                pageToken = pageToken
            )

            when (response.status) {
                Status.SUCCESS -> {
                    (response.data as? P13NRecommendationsResponse)?.let { it ->
                        val weeklyAdsDealsList =
                            dealsDataMapper.getDealWeeklySavingUiModel(it)

                        // For example, the first call has no token and initialises the grid. Its
                        // response stores "t1". A later call, with "t1" held, appends.
                        if (!nextPageToken.isNullOrEmpty()) {
                            val list = filterListAndReportMetric(weeklyAdsDealsList.dealsOfferList)
                            //paginated items
                            @Suppress("UNCHECKED_CAST")
                            val existingList = _dealsGridListLiveData.value?.dataList as MutableList<DealWeeklySavingUiData>
                            // The existing list is mutated, then a copy is posted, so observers
                            // receive a new list instance.
                            existingList.addAll(list)
                            _dealsGridListLiveData.postValue(RecyclerDataWrapper(existingList.toMutableList()))
                        } else {
                            //first time initialize
                            if (dealsList.none { item ->
                                    item is DealWeeklySavingGridUIModel
                                }) {
                                dealsList.add(
                                    weeklyAdsDealsList
                                )
                            }
                            val list = filterListAndReportMetric(weeklyAdsDealsList.dealsOfferList)
                            _dealsGridListLiveData.postValue(RecyclerDataWrapper(list))
                            _dealsListLiveData.postValue(RecyclerDataWrapper(dealsList))
                        }

                        // Stored after either branch. A null or empty token from the last page
                        // makes the next call take the first-page branch.
                        nextPageToken = weeklyAdsDealsList.nextPageToken
                        progressBarLivedata.postValue(false)
                        //clear the failure state left by an earlier failed call
                        apiFailureMap.clear()
                    }
                }
                else -> {
                    // Pagination failure is signalled only when a token is held, meaning a later
                    // page failed rather than the first.
                    if (nextPageToken.isNotNullOrEmpty()) {
                        _paginationApiFailed.postValue(true)
                    }
                    // Same pairing rule as the carousel handler: the flag turns true only when
                    // both keys are marked.
                    apiFailureMap["grid"] = true
                    _apiFailureLiveData.value = apiFailureMap.size >= 2 && apiFailureMap["carousel"] == true && apiFailureMap["grid"] == true
                    progressBarLivedata.value = false
                    _apiProgressLiveData.postValue(
                        Resource.error(
                            msg = response.message,
                            data = null,
                            errorCode = response.errorCode,
                            throwable = Throwable()
                        )
                    )
                }
            }
        }
    }

    /**
     * With no network, only the global error is shown. Otherwise progress goes to loading, and
     * work runs on IO. The local item status is written first and a list sync follows. Success
     * clears the clip and annotation. Failure writes the status back and restores the model flags.
     */
    fun removeFromList(
        context: Context,
        offerObject: OfferObject,
        dataModel: DealWeeklySavingUiData,
        view: View?
    ) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            _apiProgressLiveData.value = Resource.loading(null)
            viewModelScope.launch(Dispatchers.IO) {
                // remove from my list
                // Get the shopping list id from the id in offerObject
                var shoppingListIds: List<Long> = listOf()
                offerObject.getId()?.let { offerId ->
                    val length = offerId.length
                    if (length > 0) {
                        val shoppingListId = myListRepository.getShoppingIdFromOfferId(offerId)
                        // listOfNotNull leaves the list empty when no shopping-list id is found;
                        // an empty offer id also leaves it empty.
                        shoppingListIds = listOfNotNull(shoppingListId?.toLong())
                    }
                }
                // Status 1 is written before syncing; the failure branch below writes 0 back for
                // the same ids.
                myListRepository.updateMyListItemStatus(shoppingListIds, 1, UserPreferences(context).storeId, false)
                val myListResponse = MyListSyncHelper.syncShoppingListDataV2(
                    context,
                    UserPreferences(context).storeId
                )
                if (myListResponse?.status == DataWrapper.STATUS.SUCCESS) {

                    // postValue is used because this runs on the IO dispatcher.
                    _apiProgressLiveData.postValue(Resource.success<Any>(null))
                    ClipOfferUtils.updateClipStateForLocalOffer(
                        Settings.GetSingltone().appContext,
                        offerObject.id,
                        false
                    )
                    FenrolorUtils.removeAnnotationFromItem(offerObject.id)
                    // Model flags and the toggle are changed on Main, because the view is touched.
                    withContext(Dispatchers.Main) {
                        dataModel.isClipped = false
                        dataModel.isAddedToList = false
                        dataModel.isDeleted = true
                        setAddToListButtonState(view, false)
                    }

                } else {
                    // revert
                    myListRepository.updateMyListItemStatus(shoppingListIds, 0, UserPreferences(context).storeId, false)
                    withContext(Dispatchers.Main) {
                        dataModel.isClipped = true
                        dataModel.isAddedToList = true
                        dataModel.isDeleted = false
                        setAddToListButtonState(view, true)
                    }

                    _apiProgressLiveData.postValue(
                        Resource.error(
                            msg = myListResponse?.message,
                            data = null,
                            errorCode = myListResponse?.errorCode.orEmpty(),
                            throwable = Throwable()
                        )
                    )
                }
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * fenrolorUPCList is never cleared, so UPCs pile up across calls and repeats. Every callback gets
     * that same shared list, on the IO dispatcher.
     */
    fun loadUPCItems(
        storeId: String, offerId: String, source: String = "",
        callback: (List<String>) -> Unit
    ) {
        // On success, every non-null UPC from every non-null offer entry is appended. The callback
        // then runs only if the response body is non-null. On failure the callback receives the
        // list unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                fenrolorRepository.fetchUPCListData(
                    storeId,
                    offerId, source
                )
            if (response is ApiNetworkResult.Success) {
                val fenrolorDealsList = response.response as FenrolorUPCListResponse?
                fenrolorDealsList?.let { fl ->
                    fl.offerUPCList?.forEach { offerUpc ->
                        offerUpc?.upcList?.forEach { upc ->
                            upc?.let {
                                fenrolorUPCList.add(it)
                            }
                        }
                    }
                    callback(fenrolorUPCList)
                }

            } else {
                // handle failure
                callback(fenrolorUPCList)
            }
        }
    }


    /**
     * With no network, only the global error is shown. Otherwise the offer is clipped to the list
     * for the store in "selectedStoreId", which defaults to "". On success, the status, flags,
     * toggle and local clip state with its response timestamp are updated. On failure, flags and
     * toggle are reset, the dialog fires, and an error Resource is set.
     */
    fun addOfferToList(
        context: Context,
        offerObject: OfferObject,
        isClip: Boolean? = false,
        dataModel: DealWeeklySavingUiData,
        view: View?
    ) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Set synchronously, so the ADD_TO_LIST guard in onClick drops further taps until a
            // result arrives.
            _apiProgressLiveData.value = Resource.loading(null)

            viewModelScope.launch {
                val userPreferences = UMASystemPreference.getInstance(context)
                    .getString("selectedStoreId", "")
                val response = myListRepository.clipOfferV2(
                    networkConfig = com.gg.uma.api.util.Utils.getNetworkConfigForClipOffer(
                        getMyListRequestItem(offerObj = offerObject)
                    ),
                    storeId = userPreferences ?: "",
                    logging = false,
                    context = Settings.GetSingltone().appContext
                )
                if (response.status == DataWrapper.STATUS.SUCCESS) {

                    // setValue works here because viewModelScope runs on the main dispatcher.
                    _apiProgressLiveData.setValue(Resource.success<Any>(null))
                    offerObject.status = "C"
                    dataModel.isClipped = true
                    dataModel.isAddedToList = true
                    setAddToListButtonState(view, true)
                    ClipOfferUtils.updateClipStateForLocalOffer(
                        Settings.GetSingltone().appContext,
                        offerObject.id,
                        true,
                        DealsUtils.getClipTimestampFromClipResponse(clipItemResponseList = response.data?.items)
                    )

                } else {
                    // When DealsUtils.isExpiredOfferClippedNeedsHandling() is true, a fixed error
                    // code replaces the response's code; otherwise the response's code is used, or
                    // "" when it is null.
                    val errorCode = if (DealsUtils
                            .isExpiredOfferClippedNeedsHandling()
                    ) "EMJOC2055E" else response.errorCode ?: ""
                    dataModel.isClipped = false
                    dataModel.isAddedToList = false
                    setAddToListButtonState(view, false)
                    _clipErrorDialogLiveDataV2.call()
                    _apiProgressLiveData.setValue(
                        Resource.error(
                            null,
                            errorCode,
                            null,
                            Throwable()
                        )
                    )
                }
            }

        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Builds a one-item request of clip type MY_LIST from the offer's id, program and source.
     */
    internal fun getMyListRequestItem(
        offerObj: OfferObject
    ): MyListClipRequest {
        val list = ArrayList<ClipItemRequest>()
        list.add(
            ClipItemRequest(
                clipType = ClipType.MY_LIST.apiValue,
                itemId = offerObj.getId(), itemType = offerObj.getOfferPgm(),
                wsSource = offerObj.source
            )
        )
        return MyListClipRequest(
            items = list
        )
    }

    /**
     * A null view is ignored; any non-null view is cast to ToggleButton.
     */
    fun setAddToListButtonState(view: View?, isChecked: Boolean) {
        if (view != null) {
            (view as ToggleButton).isChecked = isChecked
        }
    }

    /**
     * Reads the pair recorded by showOfferDetailsFromGrid and finds the grid item with that id. It
     * sets isAddedToList from the repository check, run on the caller's thread. It then reposts a
     * copy of the grid. Nothing happens when no pair is stored or no item matches.
     */
    fun checkOfferExistInDB() {
        val data = DealsUtils.weeklyAdDetailsOfferID
        if (!data.isNull()) {
            val isAddedToList =
                DealsUtils.weeklyAdDetailsOfferID?.second?.let { offerId ->
                    myListRepository.checkIfOfferPresentInDB(
                        offerId
                    )
                }
            val dataList =
                _dealsGridListLiveData.value?.dataList?.find { (it as DealWeeklySavingUiData).id == DealsUtils.weeklyAdDetailsOfferID?.second }
            if (dataList != null) {
                _dealsGridListLiveData.value?.dataList?.indexOf(dataList)?.let { index ->
                    (_dealsGridListLiveData.value?.dataList?.get(
                        index
                    ) as DealWeeklySavingUiData).isAddedToList = isAddedToList
                    (_dealsGridListLiveData.value?.dataList)?.let {
                        isWeeklyAdGridItemUpdate = true
                        _dealsGridListLiveData.postValue(RecyclerDataWrapper(it.toMutableList()))
                    }
                }
            }
        }
    }

    /**
     * If any offer has a null or empty ecomDescription, all such offers are dropped and the metric
     * is reported once with value 1. For example, 5 offers with 2 blank return 3 offers and one
     * report.
     */
    fun filterListAndReportMetric(dealsOfferList: List<DealWeeklySavingUiData>): List<DealWeeklySavingUiData> {
        var list = dealsOfferList
        if(isEmptyEcomDescription(dealsOfferList)){
            list = list.filter { !it.ecomDescription.isNullOrEmpty()}
            AnalyticsModuleHelper.reportMetricValue(WEEKLY_GRID_BLANK_OFFER_ENCOUNTERED, 1L)
        }
        return list
    }

    private fun isEmptyEcomDescription(dealsOfferList: List<DealWeeklySavingUiData>): Boolean{
        return dealsOfferList.any { it.ecomDescription.isNullOrEmpty() }
    }

    /**
     * Builds only WeeklyAdDealsViewModel, for that class or any supertype passing
     * isAssignableFrom. Any other requested class throws IllegalArgumentException.
     */
    class Factory (
        private val fenrolorUseCase: FenrolorUseCase,
        private val loginPreferences: LoginPreferences,
        private val myListRepository: MyListRepository,
        private val dealsDataMapper: DealsDataMapper,
        private val fenrolorRepository: FenrolorRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WeeklyAdDealsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WeeklyAdDealsViewModel(fenrolorUseCase, loginPreferences, myListRepository,
                    dealsDataMapper, fenrolorRepository) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
