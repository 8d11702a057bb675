/*
 * Drives a barcode scan results screen. fetchUPCProductsList sends the scanned code to the catalog
 * network module, and its delegate fills the product and department lists, sets networkState, and
 * starts collecting cached companion offers into dealsList when the response lists offers.
 * getWeeklyAds fills weeklyAds through a separate job that resetDealsAndWeeklyAdsState can cancel.
 * onLinkClick turns deal card taps into clip requests, analytics or one-shot navigation events,
 * and clip outcomes are written back into dealsList by replacing the entry with a matching id.
 * releaseScanner sets isScanningEnabled back to true after empty or failed lookups.
 */
package com.gg.uma.feature.scan.viewmodel

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UiModelUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.J4UOfferModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Takes the deal repository, which supplies cached companion offers, one companion offer by id,
 * and weekly ads as flows; Factory passes it to the constructor.
 */
class GlobalNewScanViewModel(private val dealRepository: DealRepositoryImpl) : BaseViewModel() {

    // ==================== State Holders ====================
    private val _networkState = MutableStateFlow(NetworkState.None)
    /**
     * Read-only view for the screen; stays None until the first lookup sets Loading.
     */
    val networkState: StateFlow<NetworkState> get() = _networkState.asStateFlow()

    /**
     * Holds at most one product per lookup: fetchUPCProductsList clears it before the request and
     * adds only the single best product picked from the response.
     */
    val _productModelsStateList = mutableStateListOf<ProductModel>()
    val productModelsStateList: SnapshotStateList<ProductModel> get() = _productModelsStateList

    /**
     * Filled with the department offers keyed by the scanned barcode; cleared at the start of each
     * lookup but not by resetDealsAndWeeklyAdsState.
     */
    private val _availableDepartmentsStateList = mutableStateListOf<J4UOfferModel>()
    val availableDepartmentsStateList: SnapshotStateList<J4UOfferModel> get() = _availableDepartmentsStateList

    /**
     * Always replaced with a new list, never changed in place, so the StateFlow emits whenever one
     * deal's clipped state changes; entries are matched by id.
     */
    private val _dealsList = MutableStateFlow<List<DealUiModel>>(emptyList())
    val dealsList = _dealsList.asStateFlow()

    private val _weeklyAds = MutableStateFlow<List<DealUiModel>>(emptyList())
    val weeklyAds = _weeklyAds.asStateFlow()

    /**
     * Assigned only by getWeeklyAds; because it is lateinit, any read must first check
     * isInitialized, as cancelFetchWeeklyAdsJobJob does.
     */
    lateinit var fetchWeeklyAdsJob: Job

    // ==================== Events ====================
    private val _screenNavigationSingleLiveEvent = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationSingleLiveEventObserver: LiveData<ScreenNavigation>
        get() = _screenNavigationSingleLiveEvent

    /**
     * Carries no payload; call() tells the screen to show the clip error dialog, both when offline
     * and when a clip request fails.
     */
    private val _clipErrorDialogLiveData = SingleLiveEvent<Void>()
    val clipErrorDialogLiveData: LiveData<Void>
        get() = _clipErrorDialogLiveData

    /**
     * Id of the deal whose details screen was opened; fetchAndUpdateClippedDeal refreshes that one
     * deal and then sets this back to empty.
     */
    var selectedDealId by mutableStateOf("")

    /**
     * Built on first access using the application context from Settings.
     */
    val loyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().appContext)
    }

    // ==================== UI State ====================
    var globalScanItemListState by mutableStateOf(ProductListState.IDLE)
    /**
     * Set to true by a successful lookup or by any weekly ads emission; no code here sets it back
     * to false.
     */
    var hasScanResults by mutableStateOf(false)
    var hasWeeklyAds by mutableStateOf(false)

    var showPermissionSettings by mutableStateOf(false)
    /**
     * These two are plain MutableState holders rather than delegated properties, so callers read
     * and write them through value.
     */
    var hasCameraPermission = mutableStateOf(false)
    var isScanningEnabled = mutableStateOf(true)

    /**
     * Read once from preferences when the view model is constructed and not reloaded afterwards.
     */
    var aemLoyaltyHubData: AEMAppLoyaltyHubResponse? =
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext).getAEMLoyaltyHubData()

    // ==================== Business Logic ====================

    fun resetDealsAndWeeklyAdsState() {
        // Clears the shown product and both deal lists, and stops weekly ads collection so a late
        // emission cannot refill weeklyAds; the department list and the has flags are left
        // unchanged.
        _productModelsStateList.clear()
        _dealsList.value = emptyList()
        _weeklyAds.value = emptyList()
        cancelFetchWeeklyAdsJobJob()
    }

    private fun cancelFetchWeeklyAdsJobJob() {
        // Cancels only if getWeeklyAds has assigned the job and it is still running; otherwise
        // this does nothing.
        if (::fetchWeeklyAdsJob.isInitialized && fetchWeeklyAdsJob.isActive) fetchWeeklyAdsJob.cancel()
    }

    fun fetchUPCProductsList(scannedBarcode: String, myListSyncMapData: Map<String, MyListSyncEntity>?) {
        // Loading is set before the lists are cleared, so the screen never shows an empty Success
        // state in between.
        _networkState.value = NetworkState.Loading

        _productModelsStateList.clear()
        _availableDepartmentsStateList.clear()

        // The catalog request takes a list of codes; only the one scanned code is sent here.
        val productList = listOf(scannedBarcode)

        // Declared locally so the callbacks can capture scannedBarcode and myListSyncMapData.
        class UPCSearchDelegate : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
            override fun onSuccess(data: CatalogProductResponseObject?) {
                // A null response is handled as an empty result: the scanner is released and the
                // state becomes Empty.
                if (data == null) {
                    releaseScanner()
                    _networkState.value = NetworkState.Empty
                    return
                }

                // Parses the response docs and maps each one to a catalog product, dropping nulls
                // both after parsing and after mapping.
                val products = ProductParser().run {
                    (parseAndMapNewDataToProduct(data.response?.docs) ?: emptyList()).filterNotNull()
                        .map {
                            parseCatalogProduct(it, false)
                        }
                }.filterNotNull()

                // Offers are looked up by the scanned barcode; a missing key or missing section
                // yields an empty list.
                val availableOffers = (data.response?.offersData?.upcs?.get(scannedBarcode)?.offers?.values ?: emptyList()).toList()

                val availableDepartments = (data.response?.offersData?.departments?.get(scannedBarcode)?.offers?.values ?: emptyList()).toList()
                // Departments are added before the emptiness check; that check returns early only
                // when this list is also empty, so nothing from it remains in that case.
                _availableDepartmentsStateList.addAll(availableDepartments)

                // Empty is reported only when products, offers and departments are all empty; any
                // one of them gives Success.
                if (availableOffers.isEmpty() && availableDepartments.isEmpty() && products.isEmpty()) {
                    releaseScanner()
                    _networkState.value = NetworkState.Empty
                    return
                }

                hasScanResults = true
                _networkState.value = NetworkState.Success

                if (products.isNotEmpty()) {

                    // Two sorts pick the product: sortedBy is stable, so in-stock items come
                    // first, and within each group buy-again items stay ahead. Example: A (out of
                    // stock, buy again), B (in stock), C (in stock, buy again) becomes A, C, B
                    // after the first sort and C, B, A after the second, so C is shown.
                    val productToAdd =
                        ProductModel.parse(products)
                            .sortedByDescending { it.showBuyItAgain }
                            .sortedBy {
                                it.isItemOutOfStock
                            }
                            .first()

                    // If the product id is a key in the synced list map, the product is shown as
                    // already added to the list.
                    myListSyncMapData?.let {
                        if ((it).containsKey(productToAdd.id)) {
                            productToAdd.isAddedToProductList = true
                            productToAdd.isAddedToProductListState = true
                        }
                    }

                    _productModelsStateList.add(productToAdd)
                }
                if (availableOffers.isNotEmpty()) {
                    // Offers without an id become empty strings for the filter below.
                    val availableOfferIds: List<String> = availableOffers.map { it.offerId ?: "" }
                    viewModelScope.launch {
                        // collectLatest cancels mapping of an older cached emission when a newer
                        // one arrives; only clippable offers whose id appeared in this scan
                        // response are kept.
                        dealRepository.fetchCompanionOffersCached().collectLatest { offers ->
                            val filteredOffers = offers?.filter {
                                availableOfferIds.contains(it.offerId) && it.isClippable == true
                            }

                            val dealsList = DealsDataMapper(Settings.GetSingltone().appContext)
                                .getDealsDataForOffer(
                                    filteredOffers,
                                    Settings.GetSingltone().appContext.getString(R.string.all_deals)
                                )

                            _dealsList.value = dealsList
                        }
                    }
                } else {
                    // Clears deals from an earlier lookup when this response lists no offers.
                    _dealsList.value = emptyList()
                }
            }

            override fun onError(error: NetworkError) {
                // Sets the global page name before releasing the scanner and reporting Error.
                Constants.PAGE_NAME = "scan-error"
                releaseScanner()
                _networkState.value = NetworkState.Error
            }
        }

        // Registers the delegate as the callback, then starts the request with the stored store id
        // and the UPC lookup type.
        NetworkFactory.getCatalogFactoryInstance().setCallBack(
            UPCSearchDelegate()
        ).fetchBPNOrUPCProductsList(
            productList,
            UserPreferences(Settings.GetSingltone().appContext).storeId,
            "UPC",
            true
        ).startNwConnection()

    }

    fun releaseScanner() {
        isScanningEnabled.value = true
    }

    /**
     * Collects on the IO dispatcher; each emission replaces weeklyAds, a null emission gives an
     * empty list, and both flags are set even when that list is empty.
     */
    fun getWeeklyAds() {
        fetchWeeklyAdsJob = viewModelScope.launch(Dispatchers.IO) {
            dealRepository.fetchWeeklyAdsCached().flowOn(Dispatchers.IO)
                .collect {
                    _weeklyAds.value =
                        it?.let { DealsDataMapper(Settings.GetSingltone().appContext).getHomeDealsCarouselUiData(it) }
                            ?: emptyList()
                    hasScanResults = true
                    hasWeeklyAds = true
                }
        }
    }

    fun onLinkClick(linkType: ClipDealLinkType, dataModel: DealUiModel) {
        when (linkType) {
            // Clip and activate share one path, and both need a network connection first.
            ClipDealLinkType.CLIP_DEAL, ClipDealLinkType.ACTIVATE -> {
                val context = Settings.GetSingltone().appContext
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    _clipErrorDialogLiveData.call()
                    return
                }

                // A null isClipped does nothing. A deal that is already clipped sends no request,
                // but logged-in users still get it marked clipped below.
                dataModel.isClipped?.let {
                    if (!it) {
                        if (Utils.isVibrationAndHapticEnabled()) {
                            Utils.performClippedDealHapticFeedback(
                                Settings.GetSingltone().appContext
                            )
                        }
                        // The success callback sends clip analytics; the failure callback shows
                        // the error dialog and sets the deal back to unclipped.
                        clipOfferBase(
                            dataModel.id,
                            null,
                            {
                                val params: HashMap<DataKeys, Any> = hashMapOf(
                                    DataKeys.OFFER_ID to dataModel.id,
                                    DataKeys.COUPON_ID to dataModel.id,
                                    DataKeys.COUPON_NAME to dataModel.name.orEmpty(),
                                    DataKeys.COUPON_SAVINGS to dataModel.ecomDescription.orEmpty(),
                                    DataKeys.COUPON_TYPE to dataModel.offerPgm.orEmpty(),
                                    DataKeys.COUPON_METHOD to "singleclip",
                                    DataKeys.NUMBER_OF_COUPONS_CLIPPED to "1",
                                    DataKeys.DEALS_SEARCH_COUPON_CLIP to false,
                                    DataKeys.SF_FEATURE to "scanner|shop-ex|ACIP-348802|ACIP-309984"
                                )
                                PersonalizationAnalytics.trackActionPersonalization(
                                    "coupon_clipped",
                                    params
                                )
                            },
                            {
                                _clipErrorDialogLiveData.call()
                                updateClippedState(dataModel, false)
                            }
                        )
                        // Guest clips set a shared flag in ScanUtils instead of updating the list.
                        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                            ScanUtils.isUnifiedScanGuestUserFlow = true
                        }
                    }
                    // For logged-in users the deal is marked clipped right away, before the
                    // request finishes; the failure callback above undoes it.
                    if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) updateClippedState(
                        dataModel,
                        true
                    )
                }
            }

            ClipDealLinkType.OFFER_DETAILS -> {
                // Stored so fetchAndUpdateClippedDeal can refresh this deal when the user comes
                // back from details.
                selectedDealId = dataModel.id

                // The bundle carries the deal under the key data_model.
                _screenNavigationSingleLiveEvent.value =
                    ScreenNavigation(
                        3002,
                        Bundle().apply {
                            putParcelable("data_model", dataModel)
                        })
            }

            ClipDealLinkType.BEHAVIORAL_OFFER_NAVIGATION -> {
                // The deal is converted with UiModelUtils before it is put into the bundle.
                _screenNavigationSingleLiveEvent.value = ScreenNavigation(
                    3079,
                    Bundle().apply {
                        putParcelable(
                            "data_model",
                            UiModelUtils.getDealsDataModel(dataModel)
                        )
                    }
                )
            }

            ClipDealLinkType.REDEEM_FRESH_PASS_OFFER -> {
                _screenNavigationSingleLiveEvent.value =
                    ScreenNavigation(3094)
            }

            ClipDealLinkType.ALL_CLIPPED_DEALS -> {
                _screenNavigationSingleLiveEvent.value =
                    ScreenNavigation(4027)
            }

            else -> {}
        }
    }


    /**
     * A status of "C" counts as clipped. Example: a listed deal with isClipped false whose fetched
     * offer has status "C" is copied with isClipped true and the offer's clip timestamp; entries
     * whose state already matches are kept unchanged.
     */
    fun fetchAndUpdateClippedDeal() {
        viewModelScope.launch {
            dealRepository.fetchCompanionOfferCached(selectedDealId)
                .collect { offer ->
                    _dealsList.value = _dealsList.value.map { dealUiModel ->
                        if (dealUiModel.id == offer?.offerId && dealUiModel.isClipped != (offer?.status == "C"))
                            dealUiModel.copy(
                                isClipped = offer?.status == "C",
                                clipTimeStamp = offer?.clipTs
                            )
                        else dealUiModel
                    }
                    // Cleared after every emission, so a later call looks up an empty id unless a
                    // deal is selected again.
                    selectedDealId = ""
                }
        }
    }

    /**
     * Replaces only entries with the same id, keeping every other deal instance unchanged.
     */
    private fun updateClippedState(dataModel: DealUiModel, isClipped: Boolean) {
        _dealsList.value = _dealsList.value.map {
            if (it.id == dataModel.id) {
                it.copy(isClipped = isClipped)
            } else it
        }
    }

    /**
     * Ignores modelClass and always builds this view model, so the unchecked cast is correct only
     * when it is requested for this class.
     */
    class Factory(private val dealRepository: DealRepositoryImpl) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GlobalNewScanViewModel(dealRepository) as T
        }
    }

    /**
     * None is the initial state, and Empty means the lookup returned nothing usable.
     */
    enum class NetworkState {
        Loading,
        Success,
        Error,
        Empty,
        None
    }
}
