/*
 * The view model behind a barcode scanning screen. For a scanned code it asks the scan use case
 * for matching offer IDs, optionally clips them all, then loads their details from the local Room
 * database and merges them into a running list of scanned deals, newest first. Scanned catalog
 * products are merged into a second list the same way. Results and one-shot events (scan success
 * or error, clip success or error, navigation, loading) go out through LiveData and
 * SingleLiveEvent, while a Compose state holder and a data-binding property carry the loading
 * state. clearData cancels the running fetch and resets every loading signal.
 */
package com.gg.uma.feature.scan.viewmodel

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.scan.usecase.ScanADealUseCase
import com.gg.uma.feature.scan.util.ScanUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalScanViewModel(
    private val scanADealUseCase: ScanADealUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val umaSystemPreference: UMASystemPreference,
    private val loginPreferences: LoginPreferences,
    private val buildListRepository: BuildListRepositoryImpl
) : BaseViewModel(),
    OnClick<Any> {

    companion object {
        private const val TAG = "GlobalScanViewModel"
    }

    /**
     * Job of the coroutine started by fetchUPCOffers, kept so clearData can cancel a scan that is
     * still running.
     */
    private var fetchOffersJob: Job? = null
    private var clipOfferJob: Job? = null
    /**
     * Deals gathered over every scan in this view model's life. The list is changed in place and
     * the same instance is set on the deals LiveData each time.
     */
    private var scannedDealsList = mutableListOf<BaseUiModel>()
    private var scannedProductsList = mutableListOf<BaseUiModel>()
    /**
     * Build-list entries keyed by bpnId. This stays null until the IO work started by
     * fetchBuildList has finished.
     */
    var buildListMapData: Map<String, BuildListEntity>? = null
    private var loadingState = false
    /**
     * errorCode and barcode hold the current scan's values only while fetchUPCOffers runs, so
     * postScanError can report them. Both are reset to empty when the coroutine ends.
     */
    private var errorCode = ""
    private var barcode = ""

    val _globalScanProductStateList = mutableStateListOf<ProductModel>()
    val globalScanProductStateList: SnapshotStateList<ProductModel> get() = _globalScanProductStateList

    /**
     * Compose state for the result list. It is LOADING while offers are fetched and goes back to
     * IDLE on a result, an error or clearData.
     */
    private val globalScanItemListStateHolder = mutableStateOf(ProductListState.IDLE)
    val globalScanItemListState: ProductListState get() = globalScanItemListStateHolder.value

    private val _scanDealsResultLiveData = MutableLiveData<List<BaseUiModel>>(scannedDealsList)
    val scanDealsResultLiveData: LiveData<List<BaseUiModel>> = _scanDealsResultLiveData
    private val _scanProductResultLiveData = MutableLiveData<List<BaseUiModel>>(scannedProductsList)
    val scanProductResultLiveData: LiveData<List<BaseUiModel>> = _scanProductResultLiveData
    private val _scanSuccessLiveData = SingleLiveEvent<Void>()
    val scanSuccessLiveData: LiveData<Void> = _scanSuccessLiveData

    private val _scanErrorLiveData = SingleLiveEvent<Void>()
    val scanErrorLiveData: LiveData<Void> = _scanErrorLiveData

    private val _clipSuccessLiveData = SingleLiveEvent<Void>()
    val clipSuccessLiveData: LiveData<Void> = _clipSuccessLiveData

    private val _clipErrorDialogLiveData = SingleLiveEvent<Void>()
    val clipErrorDialogLiveData: LiveData<Void> = _clipErrorDialogLiveData

    private val _loadingStatusLiveData = SingleLiveEvent<Boolean>()
    val loadingStatusLiveData: LiveData<Boolean> = _loadingStatusLiveData

    private val _screenNavigationSingleLiveEvent = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationSingleLiveEventObserver: LiveData<ScreenNavigation> =
        _screenNavigationSingleLiveEvent

    private val _barcodeDetectedSingleEvent = SingleLiveEvent<Pair<String?, Int?>>()
    val barcodeDetectedLiveData: LiveData<Pair<String?, Int?>> get() = _barcodeDetectedSingleEvent

    /**
     * Stores the flag and raises a data-binding change for BR.loadingStateLiveData, so bound views
     * read getLoadingStateLiveData again.
     */
    fun setLoadingStateLiveData(value: Boolean) {
        loadingState = value
        notifyPropertyChanged(BR.loadingStateLiveData)
    }

    @Bindable
    fun getLoadingStateLiveData(): Boolean {
        return loadingState
    }

    /**
     * The tag picks the action. The clip tag is compared with the clip_deal string resource and
     * "OFFER_CARD_DETAILS" with a literal; any other tag does nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            Settings.GetSingltone().appContext.getString(R.string.clip_deal) -> {
                val offerMap = hashMapOf<DataKeys, Any>()
                val context = Settings.GetSingltone().appContext
                // With no network the error dialog is shown and nothing else runs: no view update,
                // no clip and no analytics.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    _clipErrorDialogLiveData.call()
                    return
                }
                if (dataModel is DealUiModel) {
                    val offerId = dataModel.id
                    // Reads the current clip state from the tapped view. A button reports its own
                    // state. The card background or challenge view looks up its sibling button in
                    // the parent ConstraintLayout. A null view or a failed lookup gives null, and
                    // then the clip-or-navigate block below is skipped.
                    val isClipped = when (view) {
                        null -> null
                        is ClipButtonV2 -> (view as ClipButtonV2).clipped
                        is BonusPathActivateButton -> (view as BonusPathActivateButton).getClipped()
                        else -> {
                            if (view.id == R.id.backgroundViewClip) {
                                ((view.parent as? ConstraintLayout))?.let {
                                    it.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)
                                        ?.clipped
                                }
                            } else if (view.tag == Settings.GetSingltone().appContext.getString(R.string.challengeViewTag)) {
                                ((view.parent as? ConstraintLayout))?.let { layout ->
                                    layout.findViewWithTag<BonusPathActivateButton>(Settings.GetSingltone().appContext.getString(R.string.bonusPathActivateButtonTag))
                                        ?.getClipped()
                                }
                            } else {
                                false
                            }
                        }
                    }
                    // Not clipped: give haptic feedback if enabled, fill in the analytics keys and
                    // clip the offer. If the clip fails, the dialog is shown and the button is set
                    // back to unclipped. Already clipped: navigate instead, to 3094 for a
                    // bonus-path deal whose challenge is achieved, or else to the clipped deals
                    // list.
                    isClipped?.let { isClipped ->
                        if (!isClipped) {
                            val isVibrationAndHapticEnabled = Utils.isVibrationAndHapticEnabled()
                            if (isVibrationAndHapticEnabled) {
                                Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
                            }
                            offerMap[DataKeys.OFFER_ID] = offerId
                            offerMap[DataKeys.CAROUSEL] = dataModel.carouselTitle.orEmpty()
                            clipOfferBase(
                                offerId,
                                onClipSuccess = {
                                    _clipSuccessLiveData.call()
                                },
                                onClipError = {
                                    _clipErrorDialogLiveData.call()
                                    setCouponClipped(
                                        view, false
                                    )
                                })
                        } else {
                            if (dataModel.isFreshPassBonusPath && dataModel.isChallengeAchieved) {
                                _screenNavigationSingleLiveEvent.setValue(
                                    ScreenNavigation(
                                        3094
                                    )
                                )

                            } else {
                                _screenNavigationSingleLiveEvent.setValue(
                                    ScreenNavigation(R.id.my_list_clipped_deals)
                                )
                            }
                        }
                    }
                    // Marks the button clipped right away, before the clip call returns. The
                    // onClipError callback above sets it back to false.
                    setCouponClipped(
                        view, true
                    )

                    // A second network check, this time with the tapped view's context. Failing it
                    // shows the dialog and skips the analytics below.
                    view?.let {
                        if (!NetworkUtil.isNetworkAvailable(it.context)) {
                            _clipErrorDialogLiveData.call()
                            return
                        }
                    }

                    // OFFER_ID is only put on the clip path, so analytics is sent only when a clip
                    // was started, not when the user navigates.
                    if (offerMap.containsKey(DataKeys.OFFER_ID)) {
                        PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", offerMap)
                    }
                } else {
                    // The clip tag is only expected on DealUiModel items. Any other model throws.
                    throw IllegalStateException("Unexpected Ui Model clipped")
                }
            }
            "OFFER_CARD_DETAILS" -> {
                // The cast throws ClassCastException if the model is not a DealUiModel. The deal
                // is passed as the "data_model" parcelable for screen 3002.
                val bundle = Bundle()
                bundle.putParcelable("data_model", dataModel as DealUiModel)
                _screenNavigationSingleLiveEvent.value = ScreenNavigation(
                    3002,
                    bundle
                )
            }
        }
    }

    fun fetchBuildList() {
        // Runs the repository read in the background and replaces the whole map once the read is
        // done.
        doInIo {
            val list = buildListRepository.fetchBuildList()
            buildListMapData = list.associateBy { it.bpnId }
        }
    }

    /**
     * Runs only when showNetworkNotAvailableError returns false. The scan-success event and all
     * loading signals fire before the request. The request result then leads to one of two
     * outcomes: postScanError, or a deals list that has been clipped (if auto-clip is on) and then
     * loaded from cache. For example, offer IDs ["a", null, "b"] are reduced to ["a", "b"] by
     * filterNotNull before they are used.
     */
    fun fetchUPCOffers(upcCode: String, upcType: Int) {
        if (!Utils.showNetworkNotAvailableError()) {
            fetchOffersJob = viewModelScope.launch {
                _scanSuccessLiveData.call()
                setGlobalScanItemListState(ProductListState.LOADING)
                setLoadingStateLiveData(true)
                _loadingStatusLiveData.value = true
                val loggingMessage =
                    "Request params -> upcCode: $upcCode, upcType: ${ScanUtils.getBarcodeType(upcType)}"
                val wrapper = scanADealUseCase.fetchUPCOffers(
                    upcCode,
                    ScanUtils.getBarcodeType(upcType)
                )
                // barcode is set only after the request returns, so postScanError can include it
                // in the analytics message.
                barcode = upcCode
                val offersResponse = wrapper.data
                if (offersResponse == null) {
                    postScanError()
                    Util.logBarcodeScannerBreadcrumbs(
                        "ScanDealsFailed",
                        wrapper.message.toString(),
                        loggingMessage
                    )
                } else {
                    // Keeps the first server error code, or an empty string when the error list is
                    // empty, so a later postScanError can report it.
                    offersResponse.errors?.let { errors ->
                        errorCode = errors.firstOrNull()?.code ?: ""
                    }
                    val upcOffersList = offersResponse.getOfferIds()
                    // A null ID list and an empty ID list both end in the scan error. Only the
                    // empty case logs a breadcrumb with the response.
                    if (upcOffersList == null) {
                        postScanError()
                    } else if (upcOffersList.isEmpty()) {
                        Util.logBarcodeScannerBreadcrumbs(
                            "ScanDealsSuccessWithEmptyResult",
                            offersResponse.toString(), loggingMessage
                        )
                        postScanError()
                    } else {
                        // The auto-clip setting decides whether every returned offer is clipped
                        // before its details are shown.
                        if (isAutoClipOffersEnabled()) {
                            clipScannedOffers(
                                upcOffersList.filterNotNull(),
                                Pair(loggingMessage, offersResponse.toString())
                            )
                        } else {
                            fetchCachedOffers(
                                upcOffersList.filterNotNull(),
                                Pair(loggingMessage, offersResponse.toString())
                            )
                        }
                    }
                }
                // Reset after every branch. postScanError has already read these values inside
                // this coroutine.
                errorCode = ""
                barcode = ""
            }
        }

    }

    /**
     * Ends loading in all three channels (Compose state, bindable flag, LiveData), fires the scan
     * error event and reports analytics with the current error code and barcode.
     */
    private fun postScanError() {
        setGlobalScanItemListState(ProductListState.IDLE)
        setLoadingStateLiveData(false)
        _loadingStatusLiveData.value = false
        _scanErrorLiveData.call()
        trackDealsScannerError(errorCode, barcode)
    }

    /**
     * Keys are added only for non-empty values, but ERROR_FEATURE is always set. For example,
     * barcode "012345" with no error code gives ERROR_MESSAGE
     * "012345|sorry-no-results-found-in-scanning" and no SF_ERROR_ID.
     */
    private fun trackDealsScannerError(errorCode: String, upcCode: String) {
        val errorMap = HashMap<DataKeys, Any?>()
        if (errorCode.isNotNullOrEmpty()) {
            errorMap[DataKeys.SF_ERROR_ID] = errorCode
        }
        if (upcCode.isNotNullOrEmpty()) {
            errorMap[DataKeys.ERROR_MESSAGE] =
                "${upcCode}|sorry-no-results-found-in-scanning"

        }
        errorMap[DataKeys.ERROR_FEATURE] = "scan-error"
        AnalyticsReporter.reportAction(
            AnalyticsAction.SCAN_ERROR,
            errorMap
        )
    }


    /**
     * An empty list returns early without loading anything. Otherwise every offer is clipped in
     * one call. The error dialog is shown only for the exact message "No deals found", and details
     * are loaded from cache whatever the clip status.
     */
    private suspend fun clipScannedOffers(
        upcOffersList: List<String>,
        requestParamsForLogging: Pair<String, String> = Pair("", "")
    ) {
        if (upcOffersList.isEmpty()) return
        val clipOffersApiResponse = clipOfferUseCase.clipOffers(upcOffersList)
        when (clipOffersApiResponse.status) {
            Status.SUCCESS -> {
                _clipSuccessLiveData.call()
            }

            else -> {
                if (clipOffersApiResponse.message == "No deals found") {
                    _clipErrorDialogLiveData.call()
                }
            }
        }
        fetchCachedOffers(upcOffersList, requestParamsForLogging)
    }

    /**
     * Reloads cached details for the IDs of the deals now shown, for example after they may have
     * been clipped elsewhere. With no LiveData value nothing is loaded.
     */
    fun refreshOffers() = viewModelScope.launch {
        _scanDealsResultLiveData.value?.filterIsInstance<DealUiModel>()
            ?.map { it.id }?.let { dealIds ->
                fetchCachedOffers(dealIds)
            }
    }

    /**
     * Reads offer details from Room on the IO dispatcher, ends the loading state and puts the new
     * models in front of the old list. distinctBy keeps the first item for each ID, so a rescanned
     * deal replaces its old entry and moves to the top. For example, old [A, B] and new [B', C]
     * give [B', C, A]. Every item is cast to DealUiModel, so another model type throws.
     */
    private suspend fun fetchCachedOffers(
        upcOffersList: List<String>,
        requestParamsForLogging: Pair<String, String> = Pair("", "")
    ) {
        val cachedOffersList = withContext(Dispatchers.IO) {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideCompanionOfferDao()
                .getCompanionOfferDetails(upcOffersList)
        }
        val upcOffersUiModel = scanADealUseCase.getUPCOffersUiModel(cachedOffersList)
        setGlobalScanItemListState(ProductListState.IDLE)
        setLoadingStateLiveData(false)
        _loadingStatusLiveData.value = false
        val recentlyScannedDeals =
            upcOffersUiModel + scannedDealsList

        val distinctDeals = recentlyScannedDeals.distinctBy { (it as DealUiModel).id }
        scannedDealsList.clear()
        scannedDealsList.addAll(distinctDeals)
        // The breadcrumb shows whether every requested ID was found in the local cache. For
        // example, 3 IDs with 2 cached models logs the "WithoutDealsOnUMA" event.
        if (upcOffersList.isNotEmpty()) {
            if (upcOffersList.size == upcOffersUiModel.size) {
                Util.logBarcodeScannerBreadcrumbs(
                    "ScanDealsSuccessWithDealsOnUMA",
                    requestParamsForLogging.second,
                    requestParamsForLogging.first
                )
            } else {
                Util.logBarcodeScannerBreadcrumbs(
                    "ScanDealsSuccessWithoutDealsOnUMA",
                    requestParamsForLogging.second,
                    requestParamsForLogging.first
                )
            }
        }
        // Sets the same mutable list instance again so observers receive the merged deals.
        _scanDealsResultLiveData.value = scannedDealsList
    }

    fun isAutoClipOffersEnabled(): Boolean {
        // Reads the "IsAddOfferSetting" boolean from system preferences.
        return umaSystemPreference.getBoolean("IsAddOfferSetting")
    }

    /**
     * Converts the catalog product and marks it as added to the list when its id is a key in the
     * sync map. It then merges it into the scanned products newest first, keeping one entry per
     * id, as fetchCachedOffers does for deals.
     */
    fun showScannedProduct(
        productObject: CatalogProduct,
        myListSyncMapData: Map<String, MyListSyncEntity>? = null
    ) {
        val product = ProductModel.parseProduct(productObject)
        // The non-null assertion holds because isNullOrEmpty().not() has already ruled out a null
        // map.
        if (myListSyncMapData.isNullOrEmpty().not() && myListSyncMapData!!.containsKey(product.id)) {
            product.isAddedToProductList = true
            product.isAddedToProductListState = true
        }
        val localScoutItem =
            listOf(product) + scannedProductsList
        val distinctItems = localScoutItem.distinctBy { (it as ProductModel).id }
        scannedProductsList.clear()
        scannedProductsList.addAll(distinctItems)
        _scanProductResultLiveData.value = scannedProductsList
    }

    /**
     * Cancels the scan coroutine (if one is running) and sets all loading signals to not loading.
     * The scanned lists are kept.
     */
    fun clearData() {
        fetchOffersJob?.cancel()
        clipOfferJob?.cancel()
        setGlobalScanItemListState(ProductListState.IDLE)
        setLoadingStateLiveData(false)
        _loadingStatusLiveData.value = false
    }

    /**
     * Sets both lists again right away so the tabs redraw. refreshOffers runs asynchronously and
     * sets the deals once more when the cached details have been reloaded.
     */
    fun refreshTabs() {
        if (scannedDealsList.isNotEmpty()) {
            refreshOffers()
        }
        _scanDealsResultLiveData.value = scannedDealsList
        _scanProductResultLiveData.value = scannedProductsList
    }

    /**
     * After this, coroutines launched later in viewModelScope start cancelled, so fetchUPCOffers
     * and refreshOffers stop doing work.
     */
    fun cancelViewModelScope() {
        viewModelScope.cancel()
    }

    fun getUserStoreInfoShoppingMode(): String? {
        // Parses the stored "SelectedStore" JSON with Gson and returns null when the parsed object
        // is null.
        val storeDetailsInfo = umaSystemPreference.getString("SelectedStore")
        val selectedStoreInfo = Gson().fromJson(storeDetailsInfo, SelectedStoreInfo::class.java)
        return selectedStoreInfo?.shoppingMode
    }

    /**
     * Mirrors the clipped state onto the button, using the same view lookup as onClick. Direct
     * button taps update only for logged-in users. The sibling lookups for the card background and
     * challenge view have no login check.
     */
    private fun setCouponClipped(view: View?, clipped: Boolean) {
        view?.let { v ->
            when (v) {
                is ClipButtonV2 -> {
                    if (loginPreferences.isLoggedIn) {
                        v.setClipped(clipped)
                    }
                }
                is BonusPathActivateButton -> {
                    if (loginPreferences.isLoggedIn) {
                        v.setClipped(clipped)
                    }
                }
                else -> {
                    if (v.id == R.id.backgroundViewClip) {
                        val parent = v.parent as? ConstraintLayout
                        parent?.let {
                            val clipDealButton =
                                it.findViewById<ClipButtonV2>(R.id.btn_clip_deal_new)
                            clipDealButton?.setClipped(clipped)
                        }
                    } else if (v.tag == v.context.getString(R.string.challengeViewTag)) {
                        val parent = v.parent as? ConstraintLayout
                        parent?.let {
                            val bonusPathButton = it.findViewWithTag<BonusPathActivateButton>(
                                v.context.getString(
                                    R.string.bonusPathActivateButtonTag
                                )
                            )
                            bonusPathButton?.setClipped(clipped)
                        }
                    }
                }
            }
        }
    }

    /**
     * postValue can be called off the main thread. Observers get the raw value and format pair on
     * the main thread.
     */
    fun updateBarcodeData(rawValue: String?, format: Int?) {
        _barcodeDetectedSingleEvent.postValue(Pair(rawValue, format))
    }

    /**
     * Writes the Compose state, so any composable reading globalScanItemListState recomposes.
     */
    fun setGlobalScanItemListState(state: ProductListState) {
        globalScanItemListStateHolder.value = state
    }

}
