/*
 * Holds the state of an offer details screen and fills it in two network stages. fetchOfferDetails
 * starts from a UI model mapped from the passed OfferObject, replaces it with the fetched offer,
 * and hands the offer's two UPC lists to EligibleUPCDataManager. Each non-empty list then goes,
 * one page of UPCs at a time, through catalogUPCApiCall, which turns catalog products into
 * ProductModels and stores them in itemsToBuyState or itemsToGetState.
 * updateUiWithEligibleItemsState copies those two fields into the Success apiState of
 * offerDetailsState, while later-page progress goes to the separate eligibleItemsPaginationState
 * shared by both lists. setUpdateProductModelFunction must be called before any catalog response
 * arrives, and a per-type flag keeps at most one catalog call in flight for each list.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.Html
import android.text.Spanned
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.ui.compose.uimodel.EligibleItemsApiState
import com.gg.uma.ui.compose.uimodel.EligibleItemsPaginatedCallState
import com.gg.uma.ui.compose.uimodel.NewOfferDetailsUiModel
import com.gg.uma.ui.compose.uimodel.OfferDetailsApiState
import com.gg.uma.ui.compose.uimodel.mapToNewOfferDetailsUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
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
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInBackground
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NewOfferDetailsViewModel(offerObject: OfferObject,
                               offerRepository: OfferRepository,
                               myListRepository: MyListRepository,
                               selectedStoreRepository: SelectedStoreRepositoryImpl
) : BaseViewModel() {

    /**
     * Set through setUpdateProductModelFunction and invoked on every parsed catalog page with the
     * new models and false; being lateinit, reading it before that setter has run throws
     * UninitializedPropertyAccessException, so the setter has to come before any catalog response
     * is handled.
     */
    private lateinit var updateProductModelFunction: (ArrayList<ProductModel>, Boolean) -> List<ProductModel>
    /**
     * Expiry text fed into disclaimerMessage: the initial model's expiresText (or an empty string)
     * when fetching starts, replaced by the fetched offer's expiresText only when that is
     * non-null.
     */
    private var expiresTextForDisclaimer: String? = null
    /**
     * Built from the constructor's OfferObject on first use, which happens during construction
     * because _offerDetailsState reads it; it is shown again at the start of every fetch and, with
     * an Error apiState, when the details call fails.
     */
    private val initialOfferDetailsUiModel by lazy {
        offerObject.mapToNewOfferDetailsUiModel(true)
    }
    private val _offerDetailsState = MutableStateFlow(initialOfferDetailsUiModel)
    val offerDetailsState: StateFlow<NewOfferDetailsUiModel>
        get() = _offerDetailsState.asStateFlow()
    /**
     * Loading, Success and Error here describe only follow-up pages of either list; the first page
     * of each list reports through its own EligibleItemsApiState inside offerDetailsState instead.
     */
    private val _eligibleItemsPaginationState = MutableStateFlow<EligibleItemsPaginatedCallState>(EligibleItemsPaginatedCallState.NotStarted)
    val eligibleItemsPaginationState: StateFlow<EligibleItemsPaginatedCallState>
        get() = _eligibleItemsPaginationState.asStateFlow()

    /**
     * Created on first use; it holds both UPC lists and a page number for each list type, and its
     * page answers drive every catalog call.
     */
    private val eligibleItemsUPCsDataManager by lazy { EligibleUPCDataManager() }

    /**
     * Latest state of each eligible list, kept apart from offerDetailsState and copied into it
     * only by updateUiWithEligibleItemsState; null means that list has not been requested yet.
     */
    private var itemsToBuyState: EligibleItemsApiState? = null
    private var itemsToGetState: EligibleItemsApiState? = null
    /**
     * True while a catalog call for that list type is running; catalogUPCApiCall sets it
     * atomically and every completion path clears it.
     */
    private val catalogUpcApiCallMap = ConcurrentHashMap<EligibleItemsType, Boolean>()

    /**
     * Read once on first use, so the store id used by all calls stays the one present at that
     * moment.
     */
    private val storeId by lazy { UserPreferences(Settings.GetSingltone().appContext).storeId }

    /**
     * Supplies offerBXGYMessage, the template that disclaimerMessage fills in.
     */
    private val bannerDisclaimerPreferences by lazy { 
        BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Fetches the offer details for the current offer.
     * 
     * This method initiates a network call to retrieve detailed information about the offer,
     * including eligible items and their associated UPC codes. The method first updates the UI
     * state with initial data, then makes the API call to get comprehensive offer information.
     * 
     * The network call uses NetworkFactory to fetch offer details by offer ID and store ID.
     * Upon successful response, it triggers the eligible items pagination for both buy and get
     * eligible items if UPC lists are available.
     */
    fun fetchOfferDetails() {
        doInIo {
            // Resets the screen to the initial model before the request, so a repeated call starts
            // from the passed offer rather than from earlier fetched data.
            updateOfferDetailsState(initialOfferDetailsUiModel)
            expiresTextForDisclaimer = initialOfferDetailsUiModel.expiresText.orEmpty()
            // Picks the factory instance matching the requested factory class
            val factoryClass: KClass<*> = GeneralNetworkFactory::class
            // factoryClass is GeneralNetworkFactory::class, which none of the branches names, so
            // the else branch supplies the instance; the cast to GeneralNetworkFactory below
            // depends on that.
            val networkFactory: BaseFactory<*> = when (factoryClass) {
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
            }
            (networkFactory as GeneralNetworkFactory)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OfferObject> {

                    override fun onSuccess(response: OfferObject) {
                        LogAdapter.debug("new_offer_details", "Offer details fetched successfully: $response")
                        // The data manager must receive both UPC lists before
                        // fetchEligibleItemsWithPagination runs, since it pages through them for
                        // each list type.
                        eligibleItemsUPCsDataManager.setEligibleItemsUPCs(response.upcList, response.getEligibleUpcList)
                        val offerDetailsState = response.mapToNewOfferDetailsUiModel()
                        offerDetailsState.expiresText?.let {
                            expiresTextForDisclaimer = it
                        }
                        updateOfferDetailsState(offerDetailsState)
                        // Each non-empty list starts its own first-page catalog call; with two
                        // lists both run side by side, each guarded by its own flag in
                        // catalogUpcApiCallMap.
                        if (response.upcList.isNotEmpty()) {
                            fetchEligibleItemsWithPagination(EligibleItemsType.BUY_X)
                        }
                        if (response.getEligibleUpcList.isNotEmpty()) {
                            fetchEligibleItemsWithPagination(EligibleItemsType.GET_Y)
                        }
                        // With no eligible UPCs no catalog call follows, so the screen timer is
                        // stopped here; otherwise it is stopped when a first page arrives or a
                        // catalog call fails.
                        if (response.upcList.isEmpty() && response.getEligibleUpcList.isEmpty()) {
                            stopTimer("Deal Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                        }
                    }

                    // The failure keeps the initial offer data but marks apiState as Error; no
                    // eligible-item loading is started on this path.
                    override fun onError(error: NetworkError?) {
                        LogAdapter.debug("new_offer_details", "Error fetching offer details for id: ${initialOfferDetailsUiModel.offerId}, error: ${error?.errorString}")
                        updateOfferDetailsState(
                            initialOfferDetailsUiModel.copy(
                                apiState = OfferDetailsApiState.Error
                            )
                        )
                        stopTimer("Deal Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    }

                }).fetchJ4UOfferDetailsV2(initialOfferDetailsUiModel.offerId, storeId).startNwConnection()
        }
    }

   
    /**
     * Computed on every read from the latest expiresTextForDisclaimer, so it reflects the fetched
     * offer only after fetchOfferDetails has succeeded; before any fetch the text passed for
     * conversion is empty.
     */
    val disclaimerMessage: Spanned
        get() {
            // Removing the word Expires leaves only the date part, with any spaces around it, for
            // DateConversionUtils to reformat.
            val expiryDate = expiresTextForDisclaimer?.replace("Expires", "").orEmpty()
            val convertToDate = DateConversionUtils.convertDateToMMMM_d_yyyy(expiryDate)
            // Html.fromHtml with flags 0 renders the banner message as legacy HTML after every
            // "%@" in it is replaced by the converted date, or by nothing when conversion returns
            // null.
            return Html.fromHtml(bannerDisclaimerPreferences.offerBXGYMessage.replace("%@", convertToDate.orEmpty()), 0)
        }

    fun fetchEligibleItemsWithPagination(type: EligibleItemsType) {
        // Asks the data manager for the current page of UPCs of one list and whether more pages
        // follow; the page number is advanced later by catalogUPCApiCall, only after a successful
        // response with more items.
        val (items, hasMoreItems) = eligibleItemsUPCsDataManager.getEligibleItemsUPCsPerPage(type)
        LogAdapter.debug("new_offer_details", "fetchEligibleItemsListWithPagination: type = $type items = $items & hasMore = $hasMoreItems")
        catalogUPCApiCall(items, type, hasMoreItems)
    }

    /**
     * Replaces the whole UI model, dropping any eligible-list states copied into it earlier;
     * fetchOfferDetails calls it before the catalog calls begin.
     */
    fun updateOfferDetailsState(uiState: NewOfferDetailsUiModel) {
        _offerDetailsState.value = uiState
    }

    /**
     * Updates the UI state with the latest eligible items data for both buy and get items.
     * 
     * If itemsToBuyState or itemsToGetState is set, it is copied into the Success api state
     * of the offer details UI model.
     */
    fun updateUiWithEligibleItemsState() {
        // Snapshots used for the log line only; the updates below read the fields again.
        val currentItemsToBuyState = itemsToBuyState
        val currentItemsToGetState = itemsToGetState

        LogAdapter.debug(
            "new_offer_details",
            "Inside updateUiWithEligibleItemsState *** itemsToBuyState: $currentItemsToBuyState & itemsToGetState: $currentItemsToGetState"
        )

        itemsToBuyState?.let {
            LogAdapter.debug("new_offer_details", "updateBxGyEligibleItemsUiState for itemsToBuyState: $it")
            // apiState is cast to OfferDetailsApiState.Success without a check, so this method
            // requires offerDetailsState to already hold a Success apiState, or the cast throws
            // ClassCastException; the catalog calls that call it start only from a successful
            // details response.
            _offerDetailsState.update { currentUiState ->
                currentUiState.copy(
                    apiState = (_offerDetailsState.value.apiState as OfferDetailsApiState.Success).copy(
                        itemsToBuyListState = it
                    )
                )
            }
        }

        // The get-Y change is a second update after the buy-X one, so a single call can publish
        // two new UI models.
        itemsToGetState?.let {
            LogAdapter.debug("new_offer_details", "updateBxGyEligibleItemsUiState for itemsToGetState: $it")
            _offerDetailsState.update { currentUiState ->
                currentUiState.copy(
                    apiState = (_offerDetailsState.value.apiState as OfferDetailsApiState.Success).copy(
                        itemsToGetListState = it
                    )
                )
            }
        }
    }

    /**
     * Refreshes the list of eligible items in the UI state based on updates from MyList or quantity changes.
     *
     * For the Success states of `itemsToBuyState` and `itemsToGetState`, the items matching `refreshIdList`
     * are passed through the `updateMyListSyncData` function. If the updated product model is different
     * from the existing one, the UI state is refreshed.
     *
     * @param refreshIdList A list of product IDs (UPCs or BPNs) that need to be refreshed in the UI.
     */
    fun refreshEligibleItemsList(refreshIdList: List<String>, isToDisplayCarouselProductCard: Boolean, updateMyListSyncData: (ProductModel) -> ProductModel) {
        // Nothing to match, so neither list is scanned.
        if (refreshIdList.isEmpty()) return

        val eligibleItemsStateList = mapOf(
            EligibleItemsType.BUY_X to itemsToBuyState,
            EligibleItemsType.GET_Y to itemsToGetState
        )

        // Lists that are null, Loading or Error are skipped; only Success lists hold products that
        // can be refreshed.
        eligibleItemsStateList.forEach { (itemType, uiState) ->
            (uiState as? EligibleItemsApiState.Success)?.let { successState ->
                refreshHorizontalProductListState(
                   successState.eligibleItemsList, refreshIdList = refreshIdList, isToDisplayCarouselProductCard = isToDisplayCarouselProductCard) { index, updatedModel ->
                    index.takeIf { it != -1 }?.let {
                        // An index of -1 means no matching position and is ignored; otherwise the
                        // sync and comparison run in a background coroutine.
                        doInBackground {
                            logEligibleItemsUpdateDetails(index, updatedModel)
                            // updateMyListSyncData gets the already refreshed model and may return
                            // it unchanged; the UI is republished only when the result differs
                            // from the item at that index, e.g. when its qty went from 1 to 2.
                            val updatedMyListSyncModel = updateMyListSyncData(updatedModel)
                            if (successState.eligibleItemsList[index] != updatedMyListSyncModel) {
                                // A new SnapshotStateList is built rather than editing the current
                                // one, so the stored Success state gets a new list instance
                                // holding the replaced item.
                                val newStateList = successState.eligibleItemsList.toMutableStateList()
                                newStateList[index] = updatedMyListSyncModel
                                logUpdatedEligibleItemsList(newStateList)
                                // Store first, then publish: updateEligibleItemsState only sets
                                // the field, and updateUiWithEligibleItemsState copies it into
                                // offerDetailsState.
                                updateEligibleItemsState(itemType, successState.copy(eligibleItemsList = newStateList))
                                updateUiWithEligibleItemsState()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
 * Updates or initializes the state for eligible items based on the provided state, product list, and pagination info.
 *
 * @param stateEligibleItem The current eligible items API state.
 * @param productModelsStateList The list of product models to add or set.
 * @param hasMoreItems Indicates if there are more items to load.
 * @return The updated or newly created EligibleItemsApiState.
 */
private fun getUpdatedEligibleItemsState(
        stateEligibleItem: EligibleItemsApiState?,
        productModelsStateList: SnapshotStateList<ProductModel>,
        hasMoreItems: Boolean
    ): EligibleItemsApiState? {
        // On later pages the new products are appended in place to the existing list, and a copy
        // carrying the new hasMoreItems is returned. Any other state (null, Loading, Error) is
        // replaced by a fresh Success.
        return if (stateEligibleItem != null && stateEligibleItem is EligibleItemsApiState.Success) {
            // Example: a first page of 20 products yields Success(list of 20, hasMoreItems =
            // true); a second page of 10 is added to that same list, making 30, and the copy
            // carries hasMoreItems = false if no pages remain. The copy shares the list instance
            // with the old state.
            stateEligibleItem.eligibleItemsList.addAll(productModelsStateList)
            stateEligibleItem.copy(hasMoreItems = hasMoreItems)
        } else {
            EligibleItemsApiState.Success(productModelsStateList, hasMoreItems)
        }
    }

    /**
     * Only assigns the field for the given type; the caller must follow with
     * updateUiWithEligibleItemsState for the change to reach offerDetailsState.
     */
    fun updateEligibleItemsState(itemType: EligibleItemsType, state: EligibleItemsApiState.Success) {
        when (itemType) {
            EligibleItemsType.BUY_X -> {
                itemsToBuyState = state
            }
            EligibleItemsType.GET_Y -> {
                itemsToGetState = state
            }
        }
    }

    private fun logEligibleItemsUpdateDetails(index: Int, updatedModel: ProductModel) {
        LogAdapter.debug(
            "new_offer_details",
            "Inside refreshEligibleItemsList with index = $index, for updatedModel = ${updatedModel.description}, qty = ${updatedModel.qty}"
        )
    }

    private fun logUpdatedEligibleItemsList(updatedList: List<ProductModel>) {
        LogAdapter.debug(
            "new_offer_details",
            "Inside refreshEligibleItemsList Updated eligibleItemsUiState.eligibleItemsList = $updatedList"
        )
    }

    /**
     * Used for first and later pages alike: whether the data manager is still on the initial page
     * decides whether loading and errors show in the list's own state or in
     * eligibleItemsPaginationState.
     */
    fun catalogUPCApiCall(upcs: List<String>, eligibleItemsType: EligibleItemsType, hasMoreItems: Boolean) {
        LogAdapter.debug("new_offer_details", "catalogUPCApiCall: upcs = $upcs \neligibleItemsType = $eligibleItemsType \nhasMoreItems = $hasMoreItems")
        // put returns the previous flag, so a second call for the same type while one is running
        // returns here without a request; a call for the other type is unaffected.
        if (catalogUpcApiCallMap.put(eligibleItemsType, true) == true) return
        LogAdapter.debug("new_offer_details", "Making catalogUPCApiCall Now *******")
        // A first page replaces that list's state with Loading and publishes it; a later page
        // keeps the shown products and signals loading only through the shared pagination state.
        val isInitial = eligibleItemsUPCsDataManager.isInitialPage(eligibleItemsType)
        if (isInitial) {
            when (eligibleItemsType) {
                EligibleItemsType.BUY_X -> {
                    itemsToBuyState = EligibleItemsApiState.Loading
                }
                EligibleItemsType.GET_Y -> {
                    itemsToGetState = EligibleItemsApiState.Loading
                }
            }
            updateUiWithEligibleItemsState()
        } else {
            _eligibleItemsPaginationState.value = EligibleItemsPaginatedCallState.Loading
        }
        // The UPCs are copied into a new ArrayList before being passed to the request.
        val upcsList = ArrayList<String>()
        upcsList.addAll(upcs)
        NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
            override fun onSuccess(catalogProduct: CatalogProductResponseObject?) {
                var isHandled = false
                catalogProduct?.let {
                    val productParser = ProductParser()
                    // The feature flag picks where products come from: mapped from the response
                    // docs through ProductParser, or taken from the response's products list.
                    val catalogProducts: List<CatalogProduct?>? = if (UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()) {
                        productParser.parseAndMapNewDataToProduct(it.response?.docs)
                    } else {
                        it.products
                    }
                    catalogProducts?.let {
                        val productObjects: MutableList<ProductObject>? = ArrayList<ProductObject>()
                        val productModelsStateList = mutableStateListOf<ProductModel>()
                        // Null catalog entries and entries that ProductParser cannot turn into a
                        // ProductObject are dropped, so the page may hold fewer products than UPCs
                        // were sent.
                        for (catalogProduct in it) {
                            catalogProduct?.let {
                                (productParser.parseCatalogProduct(it, false))?.let {
                                    productObjects?.add(it)
                                }
                            }
                        }
                        if (productObjects != null) {
                            // A page that yields no products at all is not stored; isHandled stays
                            // false and it is treated as an error below.
                            if (productObjects.isNotEmpty()) {
                                val productModels = ProductModel.parse(productObjects)
                                // The setter-supplied function gets the parsed models and false;
                                // the list it returns is not read here, and the models in
                                // productModels are what get sorted and shown.
                                updateProductModelFunction(productModels as ArrayList<ProductModel>, false)
                                // Two stable sorts: in-stock items come first, and within each
                                // group items with showBuyItAgain true come first. Example: A (buy
                                // again, out of stock), B (not, in stock), C (buy again, in stock)
                                // becomes A, C, B after the first sort and C, B, A after the
                                // second.
                                productModelsStateList.addAll(
                                    productModels.sortedByDescending { model -> model.showBuyItAgain }
                                        .sortedBy { model -> model.isItemOutOfStock }
                                )
                                LogAdapter.debug("new_offer_details", "Received productModelsStateList for eligibleItemsType: $eligibleItemsType, listSize = ${productModelsStateList.size}, productModelsStateList  = ${productModelsStateList.toList()}")
                                // Each type updates only its own field, appending to an existing
                                // Success list or starting a new one.
                                when (eligibleItemsType) {
                                    EligibleItemsType.BUY_X -> {
                                        itemsToBuyState = getUpdatedEligibleItemsState(
                                            stateEligibleItem = itemsToBuyState,
                                            productModelsStateList = productModelsStateList,
                                            hasMoreItems = hasMoreItems
                                        )
                                    }

                                    EligibleItemsType.GET_Y -> {
                                        itemsToGetState = getUpdatedEligibleItemsState(
                                            stateEligibleItem = itemsToGetState,
                                            productModelsStateList = productModelsStateList,
                                            hasMoreItems = hasMoreItems
                                        )
                                    }
                                }
                                updateUiWithEligibleItemsState()
                                // For a later page the pagination state turns Success after a 500
                                // ms pause in a background coroutine, while the appended products
                                // are published at once.
                                if (!eligibleItemsUPCsDataManager.isInitialPage(eligibleItemsType)) {
                                    doInBackground {
                                        delay(500)
                                        _eligibleItemsPaginationState.value = EligibleItemsPaginatedCallState.Success
                                    }
                                }
                                // isInitialPage is read before the page number is advanced below,
                                // so both checks refer to the page just received; only a first
                                // page stops the screen timer here.
                                if (eligibleItemsUPCsDataManager.isInitialPage(eligibleItemsType)) {
                                    stopTimer("Deal Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                                }
                                // The page number moves on only while more pages remain, so a last
                                // page leaves it where it is.
                                if (hasMoreItems) {
                                    eligibleItemsUPCsDataManager.incrementPageNumber(eligibleItemsType)
                                }
                                // Cleared last, after state and page number are updated, so a new
                                // call for this type can start only once this page is fully
                                // applied.
                                catalogUpcApiCallMap[eligibleItemsType] = false
                                isHandled = true
                            }
                        }
                    }
                }
                // Reached for a null response, a null product list or a page with no usable
                // products.
                if (!isHandled) {
                    showCatalogUpcError()
                }
            }

            override fun onError(error: NetworkError) {
                showCatalogUpcError()
            }

            private fun showCatalogUpcError() {
                // The page number is not advanced on this path. A failed first page replaces the
                // list state with Error; a failed later page leaves the loaded products and sets
                // the shared pagination state to Error.
                if (eligibleItemsUPCsDataManager.isInitialPage(eligibleItemsType)) {
                    when (eligibleItemsType) {
                        EligibleItemsType.BUY_X -> itemsToBuyState = EligibleItemsApiState.Error
                        EligibleItemsType.GET_Y -> itemsToGetState = EligibleItemsApiState.Error
                    }
                    updateUiWithEligibleItemsState()
                } else {
                    _eligibleItemsPaginationState.value = EligibleItemsPaginatedCallState.Error
                }
                // Clearing the flag lets a later loadMoreEligibleItemsIfAvailable try this type
                // again; the timer is stopped on every failure, first page or not.
                catalogUpcApiCallMap[eligibleItemsType] = false
                stopTimer("Deal Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
        }).fetchBPNOrUPCProductsList(upcsList, storeId, "UPC").startNwConnection()
    }

    /**
     * Triggers a paginated fetch for more eligible items (UPCs or BPNs) of the specified type.
     *
     * If the current state for the given EligibleItemsType is a Success state that has more items,
     * the next page of items is requested from the backend.
     */
    fun loadMoreEligibleItemsIfAvailable(eligibleItemsType: EligibleItemsType) {
        // Requests a next page only for a Success list with hasMoreItems; a list that is null,
        // Loading or Error, such as one whose first page failed, gets no request from here, and
        // overlapping requests for one type are dropped by the flag check in catalogUPCApiCall.
        doInIo {
            when (eligibleItemsType) {
                EligibleItemsType.BUY_X -> {
                    (itemsToBuyState as? EligibleItemsApiState.Success)?.let {
                        if (it.hasMoreItems) {
                            fetchEligibleItemsWithPagination(EligibleItemsType.BUY_X)
                        }
                    }
                }
                EligibleItemsType.GET_Y -> {
                    (itemsToGetState as? EligibleItemsApiState.Success)?.let {
                        if (it.hasMoreItems) {
                            fetchEligibleItemsWithPagination(EligibleItemsType.GET_Y)
                        }
                    }
                }
            }
        }
    }

    fun setUpdateProductModelFunction(updateProductModelFunction: (ArrayList<ProductModel>, Boolean) -> List<ProductModel>) {
        this.updateProductModelFunction = updateProductModelFunction
    }

    /**
     * Builds the ViewModel from the four constructor values whatever modelClass is asked for.
     */
    class Factory(
        private val offerObject: OfferObject,
        private val offerRepository: OfferRepository,
        private val myListRepository: MyListRepository,
        private val selectedStoreRepository: SelectedStoreRepositoryImpl
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The unchecked cast matches only when modelClass is NewOfferDetailsViewModel or a
         * supertype of it; for any other class the returned object does not have the requested
         * type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewOfferDetailsViewModel(offerObject, offerRepository, myListRepository, selectedStoreRepository) as T
        }
    }

    /**
     * The details screen was scrolled to its end: the next page of the list shown last is asked
     * for, the get-Y items when the offer has them, else the buy-X items.
     */
    fun onScrolledToBottom() {
        // Example: when the get-Y list is Success but has no more items, this call requests
        // nothing, even if the buy-X list still has pages; buy-X is chosen only when the get-Y
        // state is not Success.
        loadMoreEligibleItemsIfAvailable(
            if (itemsToGetState is EligibleItemsApiState.Success) EligibleItemsType.GET_Y else EligibleItemsType.BUY_X
        )
    }
}
