package com.gg.uma.feature.mylist.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.DismissibleBannerType
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyListViewModel :
    BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        private val TAG = MyListViewModel::class.java.simpleName
        /**
         * This lives in the companion object, so the value is shared by every instance.
         */
        var onlineLastOrderDate: String = ""
    }

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    private var swapQuery: String? = null
    private var dataModelListForRetry: List<MyListBaseUiModel>? = null
    private var eligibleItemsCategoryName: String? = null
    private var eligibleItemsDealId: String? = null

    private var shareProductList: Boolean = false

    private var updateCheckedUIJob: Job? = null
    private val _isApiLoading = MutableLiveData<Boolean>()
    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()
    private val _progressSpinnerStatus = MutableLiveData<Boolean>()
    private var firstDealHavingEligibleItemPosition: Int = 0
    private var currentEligibleItemUPCs: List<String?>? = null
    private var currentEligibleItemPosition: Int = 0
    private val _listToolsItemCLickEvent = SingleLiveEvent<String>()
    private val _hideKeyboard = SingleLiveEvent<Void>()

    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
    private val _listSyncUpdated = MutableLiveData<Boolean>()
    private var shoppingListApiCallJob: Job? = null

    override fun onClick(dataModel: BaseUiModel) {
        // Deals with eligible items API call
        if (dataModel is MyListDealsWithEligibleItemsUiModel) {
            // The catalog is fetched only when a collapsed deal is tapped, that is, when it is
            // about to expand. Collapsing makes no call.
            if (!dataModel.expanded) {
                // The category name depends on the list layout. Store aisles fall back to a fixed
                // label when the section title is null or empty. The most-recent view uses
                // "EMPTY".
                eligibleItemsCategoryName = when (selectedMyListType) {
                    MyListTypes.CATEGORY -> dataModel.categoryName
                    MyListTypes.STORE_AISLES -> {
                        if (dataModel.sectionTitle.isNullOrEmpty().not()) {
                            dataModel.sectionTitle
                        } else "Unknown, Ask for Help"
                    }
                    MyListTypes.MOST_RECENT -> "EMPTY"
                }
                eligibleItemsDealId = dataModel.id
                dataModel.upcs?.let {
                    // An empty UPC list makes no request.
                    if (it.size > 0) {
                        catalogUPCApiCall(it, dataModel.position)
                    }
                }
            }
        } else if (dataModel is MyListDealsUiModel) {
            (dataModel as MyListDealsWithEligibleItemsUiModel).upcs?.let {
                if (it.size > 0) {
                    catalogUPCApiCall(it, dataModel.position)
                }
            }
        }
        if (dataModel is DismissibleBannerUiModel) {
            when (dataModel.bannerType) {
                DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER -> onMyListDealsDismissibleBannerClosed(
                    dataModel
                )
                DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER,
                DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER -> onShoppingListDismissibleBannerClosed(
                    dataModel
                )
                else -> {}
            }
        }
        if (dataModel is MyListUiModel) {
            // Collapsing a list item marks the header as collapsed.
            if (!dataModel.isExpanded) {
                getHasHeaderCollapsed().postValue(true)
            }
        }
    }

    fun displayEligibleItemLoadingView() {
        // This reuses the empty-list convention of the catalog call: an empty list at
        // `firstDealHavingEligibleItemPosition` means loading.
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, arrayListOf())
    }

    fun fetchMyListSyncGetAllList(isChecked: Boolean = false) {
        if (!isChecked) {
            // A full reload cancels any pending checked-state UI update first. Check operations
            // (`isChecked` true) skip this, along with the spinner and the loading flag.
            updateCheckedUIJob?.cancel()
            _isApiLoading.postValue(true) // for non-check operation
            initiateMyListProgressDialog()
        }
        // Both outcomes post `_listSyncUpdated`. Only failure and the cancellation catch clear the
        // loading flag here; on success that is left to the launched job.
        doInIo(this) {
            val res = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB()
            when (res.status) {
                Status.SUCCESS -> {
                    try {
                        setCheckOperation(isChecked)
                        // Cancel the previous job if it's still running
                        shoppingListApiCallJob?.cancel()
                        shoppingListApiCallJob = viewModelScope.launch {
                            processSyncGetAllList(res)
                        }
                    } catch (ex: CancellationException) {
                        dismissMyListProgressDialog()
                        get_isApiLoading().postValue(false)
                    }
                }
                else -> {
                    dismissMyListProgressDialog()
                    get_isApiLoading().postValue(false)
                }
            }
            _listSyncUpdated.postValue(true)
        }
    }

    fun combineDealsWithProductsList(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<out MyListDataModel>
    ) {
    var listCategoryMyItems: MutableList<MyListUiModel> = mutableListOf()
    // This is true when the data, its list, or the list's contents are missing.
    val uiModelEmpty = dealsData.data?.uiModelList.run { isNullOrEmpty() }
    if (uiModelEmpty.not()) {
        val sortedLeftOverProductList: MutableMap<BaseUiModel, Boolean> =
            mutableMapOf()
        dealsData.data?.uiModelList?.forEach { listCategoryMyItems.add(it as MyListUiModel) }

        // Every sync item is offered to every category. `listCategoryMyItems` is replaced by the
        // returned list on each call, and items that fit no category collect in
        // `sortedLeftOverProductList`, which is appended afterwards.
        listCategoryMyItems.forEachIndexed { catPos, myListUiModelData ->
            syncListData?.forEach { myListSyncUiModel ->
                listCategoryMyItems = parseSyncMyListItemsIntoProductList(
                    listCategoryMyItems,
                    myListSyncUiModel,
                    myListUiModelData,
                    catPos,
                    sortedLeftOverProductList
                )
            }
        }
        addLeftOverItemsToProductList(sortedLeftOverProductList, listCategoryMyItems)
    }
    // With no deal categories, the sync data is used unchanged, or an empty list when it is null.
    // If `dealsData.data` itself is null, nothing is assigned.
    dealsData.data?.uiModelList = if (uiModelEmpty) syncListData ?: emptyList() else listCategoryMyItems
        returnMyListSyncProductData(dealsData, false)
    }

    fun fetchMyListSwapProductData(query: String?) {
        swapQuery = query
        if (Utils.isNetworkAvailable()) {
            doInIo(this) {
                fetchMyListSwapProductDataSuspend(query, this@MyListViewModel)
            }
        } else {
            // Offline, the loading flag is cleared synchronously, so this must be called on the
            // main thread.
            _isApiLoading.value = false
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun catalogUPCApiCall(
        upcs: List<String?>,
        position: Int
    ) {
        // An empty list at this position is posted first so the row shows its loading state until
        // the catalog answers. `upcs` and `position` record the latest request.
        _eligibleProducts.value = Pair(position, arrayListOf())
        currentEligibleItemUPCs = upcs
        currentEligibleItemPosition = position
        val upcList = arrayListOf<String>()
        // Only non-null UPC strings are expected here, because the whole list is copied into a
        // `List<String>`.
        upcList.addAll(upcs as List<String>)
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {

                override fun onSuccess(response: CatalogProductResponseObject?) {
                    response?.apply {
                        val parser = ProductParser()
                        // The migration flag picks the source: the new response's docs, mapped
                        // through the parser, or the legacy products field.
                        val products = when (isFilterProductsApiMigrationEnabled()) {
                            true -> {
                                parser.parseAndMapNewDataToProduct(this.response?.docs)
                            }
                            false -> {
                                this.products
                            }
                        }
                        // There are two error paths. No products at all reports the first-offer
                        // error. Products that all fail to parse report that no eligible items
                        // exist.
                        if (!products.isNullOrEmpty()) {
                            val productCatalogList = arrayListOf<ProductObject>()
                            products.forEach {
                                it?.let { catalogProduct ->
                                    val productObject =
                                        parser.parseCatalogProduct(catalogProduct, false)
                                    productObject?.let { it1 -> productCatalogList.add(it1) }
                                }
                            }
                            if (productCatalogList.isEmpty().not()) {
                                // Assigning `value` directly requires this callback to run on the
                                // main thread, as LiveData demands.
                                _eligibleProducts.value = Pair(position, productCatalogList)
                            } else {
                                errorMessageLiveData.value = "clippedDealsNoEligibleItems"
                            }
                        } else {
                            errorMessageLiveData.value = "clippedDealsFirstOfferError"
                            if (this.productErrors.isNullOrEmpty()
                                    .not()
                            ) {
                                // Only the first product error is logged. Any others are ignored.
                                val errorCode = this.productErrors?.get(0)?.code
                                val errorMessage = this.productErrors?.get(0)?.message
                                LogAdapter.verbose(
                                    "",
                                    "Error: ProductCatalog, Code:$errorCode Message: $errorMessage",
                                    true
                                )
                            }
                        }
                    }
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "${ADDITIONAL_CATALOG_API_TAG}  ${error.errorCode} ",
                            message = error.errorString
                        ),
                        true
                    )
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }).fetchBPNOrUPCProductsList(
                upcList,
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).storeId,
                "UPC"
            ).startNwConnection()
    }

    override fun onClick(
        view: View,
        dataModel: Any?
    ) {
        // Remove buttons on a list item delete that item; every other click is routed below
        if ((view.id == R.id.tv_remove_deal_item || view.id == R.id.tv_remove_my_list_item_card) &&
            dataModel is MyListBaseUiModel
        ) {
            deleteSelectedListItem(listOf(dataModel))
        } else {
            when (view.id) {
                R.id.ivCancelOutOfStock -> {
                    val properties = HashMap<DataKeys, Any>()
                    trackAction("my-items|remove-all-oos", hashMapOf())
                    // The out-of-stock items are kept in `dataModelListForRetry` before they are
                    // deleted.
                    dataModelListForRetry = getAllOutOfStockItems()
                    deleteSelectedMyListSyncItemV2(getAllOutOfStockItems())
                    // One analytics event is sent per removed item. The same map is reused, so
                    // `PRODUCT_ID` is overwritten on each pass.
                    getAllOutOfStockItems().forEach {
                        properties[DataKeys.PRODUCT_ID] = it.id ?: ""
                        AdobeAnalytics.trackAction("my-items|products-removed", properties)
                    }
                }
                R.id.btn_uncheck_all_from_list -> {
                    getUnCheckAllClickEvent().call()
                }
                else -> {
                    if (dataModel is MyListToolUiModel) {
                        with(dataModel) {
                            // Tools are matched by their resource title strings, so a title that
                            // equals none of these does nothing.
                            when (title) {
                                getString(R.string.share_item) -> {
                                    _progressSpinnerStatus.postValue(true)
                                    // The flag is set before `emailProductList()` runs, and the
                                    // spinner is shown first.
                                    shareProductList = true
                                    emailProductList()
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|share-items"
                                    // Share and sync navigate without a model. Uncheck and delete
                                    // tools pass `dataModel` along.
                                    listToolsNavigations(3008, null)
                                }
                                getString(R.string.sync) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|sync"
                                    listToolsNavigations(3008, null)
                                }
                                getString(R.string.uncheck_all_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|uncheck-all-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }
                                getString(R.string.delete_checked_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|delete-checked-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }

                                getString(R.string.delete_all_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|delete-all-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }
                                getString(R.string.email_list) -> {
                                    _listToolsItemCLickEvent.value = "list-tools|email-list"
                                    listToolsNavigations(3011, null)
                                }
                            }
                        }
                    }

                    else if (dataModel is InspireBuildListUiModel) {
                        // Index 0 and index 1 each open their own screen. Every other index opens
                        // the third.
                        when (dataModel.itemIndex) {
                            0 -> {
                                getScreenNavigationLiveData().value =
                                    ScreenNavigation(
                                        3004
                                    )
                            }
                            1 -> {
                                getScreenNavigationLiveData().value =
                                    ScreenNavigation(
                                        3041
                                    )
                            }
                            else -> {
                                getScreenNavigationLiveData().value =
                                    ScreenNavigation(
                                        3022
                                    )
                            }
                        }
                    } else if (view.id == R.id.cv_small_banner) {
                        (dataModel as? AEMZoneUiModel)?.let { model ->
                            model.googleAdObject?.performClick("")
                            // The ad click is reported before the CTA link is handled.
                            handleCommonCTALinkTypeClick(model)
                        }
                    }
                }
            }
        }
        // This runs after the routing above, whatever the view id. `getCategoryIds()` and
        // `getCategories()` are treated as parallel lists: the category's index selects its id.
        if (dataModel is AutoCompleteItem) {
            _hideKeyboard.call()
            val ids = getCategoryIds()
            val categories = getCategories()
            val selectedIndex: Int = categories.indexOf(dataModel.category)
            clipOffer(dataModel, ids[selectedIndex])
        }
    }

}
