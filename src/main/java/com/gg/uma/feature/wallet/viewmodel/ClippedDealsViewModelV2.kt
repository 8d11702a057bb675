/*
 * Drives the clipped-deals screen. It loads clipped deals from two sources: the eCom gallery or
 * deals database through `DealsUseCase`, and My List through the shopping-list use case. Each
 * source's latest result is merged, and deals found only in My List are flagged as health coupons.
 * The merged list is exposed through `StateFlow`s, with completion tracked by `apiLoadedList`.
 * Expanding a card fetches its UPCs, from the offers database or from an offer-details call for
 * health coupons. Those UPCs then go through a catalog lookup that fills a per-deal
 * `EligibleItemsUiState`. `setUpdateProductModelFunction` must be called before
 * `refreshClippedDeals`; navigation and errors go out through the inherited LiveData.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.UiModelUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInBackground
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Ids recorded in `apiLoadedList` when each source emits; they only need to differ from each
 * other.
 */
private const val API_MYLIST = 200
private const val API_ECOM = 100
private const val TOTAL_APIS_ON_SCREEN = 2

class ClippedDealsViewModelV2(private val shoppingListUseCase: IShoppingListUseCase,
                              private val dealsUseCase: DealsUseCase) : BaseViewModel() {

    /**
     * Set by `setUpdateProductModelFunction` and called by `refreshEligibleItems`. Being
     * `lateinit`, it throws `UninitializedPropertyAccessException` if read before the setter runs.
     */
    private lateinit var updateProductModelFunction: (arrayList: ArrayList<ProductModel>, isEligibleItem: Boolean) -> List<ProductModel>
    /**
     * Lazy, so login state is read once on first use and kept for the life of this ViewModel.
     */
    private val isUserLoggedIn by lazy {
        LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn
    }
    /**
     * Copy of the last merged list given to `updateClippedDealsListState`.
     */
    private var finalClippedDealsUiDataList: MutableList<NewClippedDealCardUiModel> = arrayListOf()
    /**
     * Each source's latest data is kept so that whichever source emits next can be merged with the
     * other's last result.
     */
    internal var eComGalleryClippedDealsApiData: MutableList<NewClippedDealCardUiModel> = arrayListOf()
    internal var myListClippedDealsApiData: MutableList<NewClippedDealCardUiModel> = arrayListOf()
    /**
     * Only the first `fetchClippedDeals` shows the full-screen `Loading`; later forced fetches use
     * `refreshState` instead.
     */
    private var isInitialLoad = true
    private var clickedLinkType: ClickableLinkType = ClickableLinkType.OFFER_DETAILS
    private val _newClippedDealsUiState = MutableStateFlow<ClippedDealsUiState>(ClippedDealsUiState.Loading)
    val newClippedDealsUiState: StateFlow<ClippedDealsUiState> = _newClippedDealsUiState.asStateFlow()
    private val _refreshState = MutableStateFlow(false)
    val refreshState = _refreshState.asStateFlow()
    /**
     * Expanded flag per card, keyed by `getUniqueDealIdForHashmap()`. A missing key counts as
     * collapsed when toggled.
     */
    private val _eligibleItemsExpandableStateMap = MutableStateFlow<HashMap<String, Boolean>>(hashMapOf())
    val eligibleItemsExpandableStateMap = _eligibleItemsExpandableStateMap.asStateFlow()
    /**
     * Eligible-items state per deal key. No entry means nothing has been fetched for that key yet.
     */
    private val _eligibleItemsUiStatesMap = MutableStateFlow<HashMap<String, EligibleItemsUiState>>(hashMapOf())
    val eligibleItemsUiStatesMap = _eligibleItemsUiStatesMap.asStateFlow()
    /**
     * Index of the card whose link was last clicked; stays -1 until the first such click.
     */
    private val _focusItemIndex = MutableStateFlow(-1)
    val focusItemIndex = _focusItemIndex.asStateFlow()
    private val _refreshFocus = MutableStateFlow(false)
    val refreshFocus = _refreshFocus.asStateFlow()
    /**
     * Source ids that have emitted since the last `fetchClippedDeals`. As a set it holds at most
     * two values, so size 2 means both sources have answered.
     */
    internal val apiLoadedList = hashSetOf<Int>()


    /**
     * Starts both source loads when a network is available. Otherwise it reports the no-internet
     * message.
     */
    fun fetchClippedDeals(isForceRefresh: Boolean = false) {
        LogAdapter.debug(TAG, "Inside fetchClippedDeals (isForceRefresh = $isForceRefresh)")
        val context = Settings.GetSingltone().getAppContext()
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (isInitialLoad) {
                _newClippedDealsUiState.value = ClippedDealsUiState.Loading
                isInitialLoad = false
            } else if (isForceRefresh) {
                _refreshState.value = true
            }
            // Cleared before both loads start, so completion is counted afresh for this round.
            apiLoadedList.clear()
            // The two loads run as separate coroutines, so their emissions can arrive in either
            // order.
            getClippedDealsFromEcomGalleryApiOrDealsDb(isForceRefresh)
            getClippedDealsFromMyListApi()
        } else {
            // Nothing is fetched offline; `showErrorMessage` also turns the refresh indicator off.
            val errorMessage = Settings.GetSingltone().getAppContext().getString(R.string.internet_not_enabled)
            showErrorMessage(errorMessage)
        }
    }

    /**
     * A logged-out user gets `Empty` straight away and no fetch is made.
     */
    fun refreshClippedDeals(isForceRefresh: Boolean = false) {
        if (isUserLoggedIn) {
            LogAdapter.debug(TAG, "refreshClippedDeals() called....")
            fetchClippedDeals(isForceRefresh)
            refreshEligibleItems()
        } else {
            _newClippedDealsUiState.value = ClippedDealsUiState.Empty
        }
    }

    /**
     * Replays every loaded eligible-items list through the screen-supplied function, passing
     * `isEligibleItem = false`. The function's return value is discarded.
     */
    private fun refreshEligibleItems(){
        doInBackground {
            _eligibleItemsUiStatesMap.value.values.filterIsInstance<EligibleItemsUiState.Success>()
                .map {
                    // Copies each snapshot list into a plain `ArrayList`, because that is the type
                    // the callback takes.
                    arrayListOf<ProductModel>().apply { addAll(it.productModelsStateList) }}
                .forEach {
                    updateProductModelFunction(it, false)
                }
        }
    }

    fun sendAccessibilityFocus(isVisible: Boolean) {
        _refreshFocus.value = isVisible
    }

    /**
     * Collects My List clipped deals for the last synced store and merges each successful emission
     * with the cached eCom data.
     */
    private fun getClippedDealsFromMyListApi() {
        viewModelScope.launch {
            // Without a last-synced store id nothing is collected. `API_MYLIST` is then never
            // recorded for this round.
            shoppingListUseCase.fetchLastSyncedStoreId()?.let { storeId ->
                shoppingListUseCase.fetchClippedDealsForNewClippedUi(storeId).flowOn(Dispatchers.IO).apply {
                    collect { listDataResource ->
                        apiLoadedList.add(API_MYLIST)
                        if (listDataResource?.status == Status.SUCCESS) {
                            LogAdapter.debug(TAG, "myListApi SUCCESS*** \n data = ${listDataResource.data}")
                            listDataResource.data?.let { list ->
                                myListClippedDealsApiData.clear()
                                myListClippedDealsApiData.addAll(list)
                                updateClippedDealsListState(
                                    getClippedDealsListWithHealthCoupons(
                                        eComGalleryData = eComGalleryClippedDealsApiData,
                                        myListData = myListClippedDealsApiData
                                    )
                                )
                            }
                        } else {
                            // A My List failure only stops the timer and sets no error. Whatever
                            // eCom data exists can still be shown.
                            stopTimer(ADOBE_TRACK_CLIP_DEALS_APP_DYNAMICS_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects clipped deals for the selected store from the deals use case and merges each
     * success with the cached My List data.
     */
    private fun getClippedDealsFromEcomGalleryApiOrDealsDb(isForceRefresh: Boolean) {
        LogAdapter.debug(TAG, "Inside getClippedDealsFromEcomGalleryApiOrDealsDb (isForceRefresh = $isForceRefresh)")
        viewModelScope.launch {
            dealsUseCase.fetchSelectedStoreInfo()?.let { storeInfo ->
                dealsUseCase.getClippedDealsUiDataV2(storeInfo.locactionId, isForceRefresh).flowOn(Dispatchers.IO).distinctUntilChanged().apply {
                    collect { listDataResource ->
                        apiLoadedList.add(API_ECOM)
                        if (listDataResource.status == Status.SUCCESS) {
                            LogAdapter.debug(TAG, "ecomGalleryApiOrDealsDb SUCCESS*** \n list = ${listDataResource.data}")
                            listDataResource.data?.let { list ->
                                eComGalleryClippedDealsApiData.clear()
                                eComGalleryClippedDealsApiData.addAll(list)
                                updateClippedDealsListState(
                                    getClippedDealsListWithHealthCoupons(
                                        eComGalleryData = eComGalleryClippedDealsApiData,
                                        myListData = myListClippedDealsApiData
                                    )
                                )
                            }
                        } else {
                            // Any non-success status shows the generic error action as the message
                            // and stops the timer.
                            showErrorMessage(GENERIC_ERROR_ACTION)
                            stopTimer(ADOBE_TRACK_CLIP_DEALS_APP_DYNAMICS_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)
                        }
                    }
                }
            } ?: run {
                // The same error handling applies when no selected store is available; nothing is
                // collected then.
                showErrorMessage(GENERIC_ERROR_ACTION)
                stopTimer(ADOBE_TRACK_CLIP_DEALS_APP_DYNAMICS_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)
            }
        }
    }

    /**
     * Publishes a merged list. Example: eCom returns an empty list first, so `apiLoadedList` has
     * size 1 and the state stays `Loading`. My List then returns an empty list, size becomes 2,
     * and the state becomes `Empty`. A non-empty list is shown at once, but the refresh indicator
     * and timer end only once both sources have emitted.
     */
    internal fun updateClippedDealsListState(listData: List<NewClippedDealCardUiModel>) {
        LogAdapter.debug(TAG, "Inside updateClippedDealsListState listData -> $listData")
        finalClippedDealsUiDataList.clear()
        finalClippedDealsUiDataList.addAll(listData)
        if (listData.isNotEmpty()) {
            // `Success` is published even when only one source has answered so far.
            _newClippedDealsUiState.value = ClippedDealsUiState.Success(listData)
            // update refreshState to false only if both APIs are completed
            if (apiLoadedList.size >= 2) {
                _refreshState.value = false
                //Tracking toggle view on completion of api calls and refreshing state
                stopTimer(ADOBE_TRACK_CLIP_DEALS_APP_DYNAMICS_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)
            }
        } else { // update state to empty only if both APIs are completed and both lists are empty
            if (apiLoadedList.size == 2) {
                _newClippedDealsUiState.value = ClippedDealsUiState.Empty
            }
        }
    }

    internal fun showErrorMessage(errorMessage: String) {
        LogAdapter.debug(TAG, "Inside showErrorMessage (errorMessage = $errorMessage)")
        _refreshState.value = false
        errorMessageLiveData.value = errorMessage
    }

    /**
     * Example: eCom [A ts 5, B ts 1] and My List [B, C ts 3] give [A, C, B], with C flagged as a
     * health coupon because its `dealId` is not in the eCom list. Items are ordered by `clipTs`,
     * newest first.
     */
    fun getClippedDealsListWithHealthCoupons(eComGalleryData: List<NewClippedDealCardUiModel>,
                                             myListData: List<NewClippedDealCardUiModel>): List<NewClippedDealCardUiModel> {
        LogAdapter.debug(TAG, "Inside getClippedDealsListWithHealthCoupons \n(eComGalleryDataSize = ${eComGalleryData.size}) \n (myListDataSize = ${myListData.size})")
        // When one side is empty the other is returned as-is, with no flagging and no sorting.
        if (eComGalleryData.isEmpty()) return myListData
        if (myListData.isEmpty()) return eComGalleryData

        val healthCouponList = arrayListOf<NewClippedDealCardUiModel>()

        myListData.forEach { myListDeal ->
            if (eComGalleryData.find { it.dealId == myListDeal.dealId } == null) {
                // Sets the flag on the caller's object. The same instance in
                // `myListClippedDealsApiData` therefore stays flagged.
                myListDeal.isHealthCoupon = true
                healthCouponList.add(myListDeal)
            }
        }
        LogAdapter.debug(TAG, "healthCouponList = $healthCouponList")

        val finalList = eComGalleryData.toMutableList().apply {
            addAll(healthCouponList)
            // `sortByDescending` is stable, so deals with equal `clipTs` keep
            // eCom-then-health-coupon order.
            if (this.size > 1) sortByDescending { it.clipTs }
        }
        LogAdapter.debug(TAG, "finalList = $finalList")
        return finalList
    }

    /**
     * Routes a card link click to navigation or to the eligible-items toggle. Types not listed do
     * nothing.
     */
    fun handleLinkClick(uiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index : Int) {
        LogAdapter.debug(TAG, "Inside handleLinkClick()  clickableLinkType = $clickableLinkType \n uiModel = $uiModel")
        // Stored for every type, including ignored ones, and read back by `getOnItemClickedType`.
        clickedLinkType = clickableLinkType
        when (clickableLinkType) {
            ClickableLinkType.OFFER_DETAILS, ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS,ClickableLinkType.OFFER_DETAILS_LINK -> {
                // Remembers which card was clicked so focus can be set on it.
                _focusItemIndex.value = index
                // Written to `DealsUtils` before navigating. It gets the view-all key for
                // `VIEW_ALL_ELIGIBLE_ITEMS` and the offer-details key for the other two types.
                DealsUtils.clippedDealsViewEligibleItemsNav = if (clickableLinkType == ClickableLinkType.VIEW_ALL_ELIGIBLE_ITEMS)
                    CLIPPED_DEALS_VIEW_ALL_ELIGIBLE_ITEMS_NAVIGATION_KEY
                else CLIPPED_DEALS_OFFER_DETAILS_LINK_NAVIGATION_KEY
                navigateToOfferDetailsScreen(uiModel)
            }
            ClickableLinkType.ELIGIBLE_ITEMS -> handleOnEligibleItemsClick(uiModel)
            ClickableLinkType.BEHAVIORAL_OFFER_NAVIGATION -> {
                navigateForBehaviouralOffer(uiModel)
            }
            else -> {}
        }
    }

    /**
     * Toggles the card's expansion, fires the arrow analytics event, and starts a fetch when the
     * card opens without usable data.
     */
    fun handleOnEligibleItemsClick(uiModel: NewClippedDealCardUiModel) {
        // The toggle runs first, so `isExpanded` below is the new state.
        handleExpandCollapseOfEligibleItems(uiModel)
        //Tracking action arrow click - eligible items expand and collapse click
        val isExpanded = _eligibleItemsExpandableStateMap.value[uiModel.getUniqueDealIdForHashmap()] ?: true
        // Each card fires the event at most once per direction, tracked by its own two flags.
        if ((!isExpanded && !uiModel.isCollapsedTrackActionTriggered) || (isExpanded && !uiModel.isExpandedTrackActionTriggered)) {
            if (!isExpanded) {
                uiModel.isCollapsedTrackActionTriggered = true
            } else {
                uiModel.isExpandedTrackActionTriggered = true
            }
            val trackMap = hashMapOf<DataKeys, Any?>()
            val arrowActionValue = if (!isExpanded) ARROW_COLLAPSE else ARROW_EXPAND
            trackMap[DataKeys.ACTION] = arrowActionValue
            trackMap[DataKeys.CHANNEL_KEY] = LOYALTY_VALUE
            LoyaltyAnalytics.trackActionLoyalty(ELIGIBLE_ITEMS_ARROW_CLICK, trackMap)
        }
        if (isExpanded) {
            val eligibleItemsUiState = _eligibleItemsUiStatesMap.value[uiModel.getUniqueDealIdForHashmap()]
            // `Loading`, `Success` and `Empty` entries are reused. Only a missing or `Error` entry
            // triggers a fetch, so a failed load is retried on the next expand.
            if (eligibleItemsUiState == null || eligibleItemsUiState is EligibleItemsUiState.Error) {
                if (uiModel.isHealthCoupon) {
                    // Health coupons get their UPCs from the offer-details call rather than the
                    // offers database. They are keyed by `uniqueIdForHealthCoupon`, or by an empty
                    // string when that is null.
                    fetchJ4UOfferDetailsForHealthCoupons(uiModel.dealId, uiModel.uniqueIdForHealthCoupon ?: "")
                } else {
                    fetchEligibleItemsForOffer(offerId = uiModel.dealId)
                }
            }
        }
    }

    fun fetchJ4UOfferDetailsForHealthCoupons(offerId: String, uniqueIdForHealthCoupons: String) {
        // `factoryClass` is `GeneralNetworkFactory::class`, which matches none of the named
        // branches. The `else` branch therefore builds a `GeneralNetworkFactory`.
        val factoryClass: KClass<*> = GeneralNetworkFactory::class
        val networkFactory = when (factoryClass) {
            ErumsNetworkFactory::class -> ErumsNetworkFactory()
            SLOCNetworkFactory::class -> SLOCNetworkFactory()
            BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
            CatalogNetworkFactory::class -> CatalogNetworkFactory()
            UcaNetworkFactory::class -> UcaNetworkFactory()
            AEMNetworkFactory::class -> AEMNetworkFactory()
            OSSNetworkFactory::class -> OSSNetworkFactory()
            NimbusNetworkFactory::class -> NimbusNetworkFactory()
            SVSSNetworkFactory::class -> SVSSNetworkFactory()
            OSCCNetworkFactory::class -> OSCCNetworkFactory()
            else -> GeneralNetworkFactory()
        } as GeneralNetworkFactory
        networkFactory
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {
                override fun onSuccess(offerObject: OfferObject) {
                    LogAdapter.debug(TAG, "Eligible items for health coupon fetched successfully: $offerObject")
                    // The returned UPC list feeds the same catalog lookup as regular offers, under
                    // the health-coupon key.
                    fetchEligibleItemsForHealthCoupons(offerObject.upcList, uniqueIdForHealthCoupons)
                }

                override fun onError(error: NetworkError?) {
                    LogAdapter.debug(TAG, "Error fetching eligible items for health coupon: ${error?.errorString}")
                    updateEligibleItemsUiStateForDeal(uniqueIdForHealthCoupons, EligibleItemsUiState.Error(error?.errorString))
                }
            })
            .fetchJ4UOfferDetailsV2(offerId, UserPreferences(Settings.GetSingltone().getAppContext()).storeId)
            .startNwConnection()
    }



    /**
     * Flips the card's flag in a fresh map copy. A `StateFlow` emits only when the new value
     * differs from the old one, which an in-place edit would not achieve. `toMutableMap` returns a
     * `LinkedHashMap`, a subclass of `HashMap`, so the cast holds.
     */
    fun handleExpandCollapseOfEligibleItems(uiModel: NewClippedDealCardUiModel) {
        _eligibleItemsExpandableStateMap.update {
            (it.toMutableMap() as HashMap<String, Boolean>).apply { put(uiModel.getUniqueDealIdForHashmap(), !(get(uiModel.getUniqueDealIdForHashmap()) ?: false)) }
        }
    }

    /**
     * Uses the same copy-then-put approach so collectors see a new map; a later call for the same
     * key replaces the earlier state.
     */
    fun updateEligibleItemsUiStateForDeal(dealId: String, uiState: EligibleItemsUiState) {
        _eligibleItemsUiStatesMap.update {
            (it.toMutableMap() as HashMap<String, EligibleItemsUiState>).apply { put(dealId, uiState) }
        }
    }

    fun onExploreDealsClick() {
        screenNavigationLiveData.value = ScreenNavigation(
            screenNavigationAction = EXPLORE_DEALS
        )
    }

    /**
     * For each loaded deal, re-syncs products whose ids are in `refreshIdList` using
     * `updateMyListSyncData`. An empty `refreshIdList` does nothing.
     */
    fun refreshEligibleItemsList(
        refreshIdList: List<String>,
        isToDisplayCarouselProductCard: Boolean,
        updateMyListSyncData: (ProductModel) -> ProductModel
    ) {
        if (refreshIdList.isNotEmpty()) {
            _eligibleItemsUiStatesMap.value.forEach { (uniqueDealId, eligibleItemsUiState) ->
                if (eligibleItemsUiState is EligibleItemsUiState.Success) {
                    refreshHorizontalProductListState(
                        eligibleItemsUiState.productModelsStateList,
                        refreshIdList = refreshIdList,
                        isComposeProductCard = isToDisplayCarouselProductCard
                    ) { index, productModel ->
                        if (index != -1) {
                            // A callback index of -1 is skipped. The sync function then runs off
                            // the main thread.
                            doInBackground {
                                LogAdapter.debug(TAG, "Inside refreshEligibleItemsList with index = $index, for updatedModel = ${productModel.description}, qty = ${productModel.qty}")
                                val updatedModel = updateMyListSyncData(productModel)
                                val oldItem = eligibleItemsUiState.productModelsStateList[index]
                                // Only a model that differs from the stored one is written back.
                                if (oldItem != updatedModel) {
                                    // Replaces the entry inside the `SnapshotStateList`, which
                                    // Compose observes. The map entry put below still refers to
                                    // the same `Success` object.
                                    eligibleItemsUiState.productModelsStateList[index] = updatedModel
                                    LogAdapter.debug(TAG, "Inside refreshEligibleItemsList Updated eligibleItemsUiState.productModelsStateList = ${eligibleItemsUiState.productModelsStateList.toList()}")
                                    updateEligibleItemsUiStateForDeal(uniqueDealId, eligibleItemsUiState)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up catalog products for the UPCs and records `Loading`, then `Success` or `Error`,
     * under `uniqueDealId`.
     */
    internal fun catalogUPCApiCall(upcs: List<String>, uniqueDealId: String) {
        // `Loading` is set first so the check after parsing can tell that no `Success` was
        // written.
        updateEligibleItemsUiStateForDeal(uniqueDealId, EligibleItemsUiState.Loading)
        val catalogIDList: MutableList<String> = arrayListOf()
        catalogIDList.addAll(upcs)
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
                override fun onSuccess(catalogProductResponse: CatalogProductResponseObject?) {
                    catalogProductResponse?.let {
                        val productList: List<CatalogProduct?>?
                        val parser = ProductParser()
                        // The feature flag chooses between parsing the new response docs and the
                        // older `products` field.
                        productList = if (UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()) {
                            parser.parseAndMapNewDataToProduct(it.response?.docs)
                        } else {
                            it.products
                        }
                        productList?.let { productModelList ->
                            val responseProductList = arrayListOf<ProductObject>()
                            val productModelsStateList = mutableStateListOf<ProductModel>()
                            for (catalogProduct: CatalogProduct? in productModelList) {
                                catalogProduct?.let {
                                    val model = parser.parseCatalogProduct(catalogProduct, false)
                                    model?.let {
                                        responseProductList.add(model)
                                    }
                                }
                            }
                            // If no product parses, Success is not written here and the deal is
                            // moved from Loading to Error below.
                            if (responseProductList.size > 0) {
                                // Both sorts are stable: in-stock items come first, buy-it-again
                                // items lead within each group, and only the first
                                // `MAX_ELIGIBLE_ITEMS_TO_SHOW_IN_GRID` are kept.
                                productModelsStateList.addAll(ProductModel.parse(responseProductList)
                                    .sortedByDescending { it.showBuyItAgain }
                                    .sortedBy { it.isItemOutOfStock }
                                    .take(MAX_ELIGIBLE_ITEMS_TO_SHOW_IN_GRID))
                                // The total counts every parsed product, not only the ones kept.
                                // For example, 9 parsed products give 6 shown and a total of 9.
                                updateEligibleItemsUiStateForDeal(uniqueDealId,
                                    EligibleItemsUiState.Success(productModelsStateList,
                                        responseProductList.size))
                            }
                        }
                    }
                    // Runs after every success path. A null response, a null list or no parsed
                    // product leaves `Loading`, which becomes `Error` with an empty message.
                    if (_eligibleItemsUiStatesMap.value[uniqueDealId] is EligibleItemsUiState.Loading) {
                        updateEligibleItemsUiStateForDeal(uniqueDealId, EligibleItemsUiState.Error(""))
                    }
                }

                override fun onError(error: NetworkError) {
                    updateEligibleItemsUiStateForDeal(uniqueDealId,
                        EligibleItemsUiState.Error(error.serverErrorMessage))
                }
            })
            .fetchBPNOrUPCProductsList(catalogIDList,
                UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
                "UPC")
            .startNwConnection()
    }

    /**
     * Reads the offer's UPCs on the IO dispatcher and starts the catalog lookup keyed by
     * `offerId`.
     */
    fun fetchEligibleItemsForOffer(offerId: String) {
        doInIo {
            // A null result writes no state, so the entry stays missing and the next expand
            // retries. An empty list is recorded as `Error`.
            OffersDBManager().getUPCsForOffer(offerId)?.let {
                if (it.isNotEmpty()) {
                    catalogUPCApiCall(it, offerId)
                } else {
                    updateEligibleItemsUiStateForDeal(offerId, EligibleItemsUiState.Error(""))
                }
            }
        }
    }

    /**
     * A null or empty UPC list writes no state; the catalog lookup runs only for a non-empty list.
     */
    fun fetchEligibleItemsForHealthCoupons(upcList: List<String>?, uniqueDealId: String) {
        doInIo {
            upcList?.let {
                if (it.isNotEmpty()) {
                    catalogUPCApiCall(it, uniqueDealId)
                }
            }
        }
    }

    /**
     * Passes the card as a `DealUiModel` to the offer-details screen. The nullable cast lets a
     * null model through.
     */
    private fun navigateToOfferDetailsScreen(dataModel: NewClippedDealCardUiModel) {
        val bundle = Bundle()
        bundle.putParcelable(
            DATA_MODEL,
            UiModelUtils.getDealsBaseUiDataModel(dataModel) as DealUiModel?
        )
        screenNavigationLiveData.value = ScreenNavigation(
            screenNavigationAction = DEALS_OFFERS_DETAILS_FRAGMENT,
            extraData = bundle
        )
    }

    fun navigateForBehaviouralOffer(dataModel: NewClippedDealCardUiModel) {
        val bundle = Bundle()
        // The non-null cast fails at runtime if `getDealsBaseUiDataModel` returns null or a
        // non-`DealUiModel` value.
        bundle.putParcelable(DATA_MODEL, UiModelUtils.getDealsBaseUiDataModel(dataModel) as DealUiModel)
        screenNavigationLiveData.value = ScreenNavigation(
            screenNavigationAction = FRAGMENT_PHYSICAL_OFFERS_LANDING,
            extraData = bundle
        )
    }

    fun getOnItemClickedType(): ClickableLinkType{
        return clickedLinkType
    }

    /**
     * Must be called before `refreshClippedDeals`, because `refreshEligibleItems` reads the
     * `lateinit` function.
     */
    fun setUpdateProductModelFunction(updateProductModelFunction: (ArrayList<ProductModel>, Boolean) -> List<ProductModel>) {
        this.updateProductModelFunction = updateProductModelFunction
    }

    companion object {
        private const val TAG = "new_clipped_deals"
        /**
         * Public; caps how many eligible products `catalogUPCApiCall` keeps for one deal.
         */
        const val MAX_ELIGIBLE_ITEMS_TO_SHOW_IN_GRID = 6
        private const val ADOBE_TRACK_CLIP_DEALS_APP_DYNAMICS_TIMER = "Clip Deals View Metric"
        private const val GENERIC_ERROR_ACTION = "Generic Error Action"
        private const val CLIPPED_DEALS_VIEW_ALL_ELIGIBLE_ITEMS_NAVIGATION_KEY = "clipped-deals|view-all"
        private const val CLIPPED_DEALS_OFFER_DETAILS_LINK_NAVIGATION_KEY = "cta:deals:clipped-deals|link|offer-details"
        private const val ARROW_COLLAPSE = "arrow|collapse"
        private const val ARROW_EXPAND = "arrow|expand"
        private const val LOYALTY_VALUE = "loyalty"
        private const val ELIGIBLE_ITEMS_ARROW_CLICK = "eligible_items_arrow_click"
        private const val DATA_MODEL = "data_model"
        private const val EXPLORE_DEALS = 3092
        private const val DEALS_OFFERS_DETAILS_FRAGMENT = 3002
        private const val FRAGMENT_PHYSICAL_OFFERS_LANDING = 3079
    }
}
