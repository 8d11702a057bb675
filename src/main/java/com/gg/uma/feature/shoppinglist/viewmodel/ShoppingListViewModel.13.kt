package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    companion object {
        private lateinit var TAG: String

        /**
         * Maps a stored ordinal back to a pill type, so it depends on the PillsShowTypes
         * declaration order. Any value that matches neither ITEMS nor DEALS, including negative or
         * out-of-range ones, yields ALL.
         */
        fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
            return when (selectedShowOnlyType) {
                PillsShowTypes.ITEMS.ordinal -> {
                    PillsShowTypes.ITEMS
                }

                PillsShowTypes.DEALS.ordinal -> {
                    PillsShowTypes.DEALS
                }

                else -> {
                    PillsShowTypes.ALL
                }
            }
        }
    }

    private lateinit var ADDITIONAL_CATALOG_API_TAG: String
    private lateinit var isFilterProductsApiMigrationEnabledDelegate: Lazy<Boolean>
    private var clipCount = 0
    private val jobs = mutableListOf<Job>()
    private var isFromProduct = false
    private var selectedItem: MyListBaseUiModel? = null
    private var updateStatusApiJob: Job? = null
    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()

    private var shoppingListDataModel: ShoppingListDataModel? = null
    private lateinit var currentEligibleItemUPCs: List<String>
    private var currentEligibleItemPosition: Int = 0
    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    private var selectedMyListType: MyListTypes? = null
    private var selectedItemState: Int? = null
    private var eligibleItemsCategoryName: String? = null
    private var eligibleItemsDealId: String? = null

    /**
     * Retries the action that failed for the given error key
     */
    fun handleErrorAction(action: String?) {
        // A null or unrecognised action does nothing.
        action?.let {
            when (it) {
                "mylistUpdateError" -> {
                    // Retries only the single item and state saved by the last updateCheckedStatus
                    // call, not the whole list passed to it.
                    selectedItem?.let { item -> updateCheckedStatus(listOf(item), selectedItemState) }
                }

                "mylistDeleteError" -> {
                    selectedItem?.let { item -> deleteSelectedListItem(listOf(item)) }
                }

                "clippedDealsNoEligibleItems",
                "clippedDealsFirstOfferError",
                "clippedDealsEligibleItemsError" -> {
                    // Retries with the UPCs and position saved by the position-based
                    // catalogUPCApiCall. That overload must have run at least once, because
                    // currentEligibleItemUPCs is lateinit and is only assigned there.
                    catalogUPCApiCall(
                        currentEligibleItemUPCs,
                        currentEligibleItemPosition
                    )
                }

                "clippedDealsError", "Generic Error Action", "No data" -> {
                    fetchClippedDealsData(
                        true,
                        true,
                        true
                    )
                }
            }
        }
    }

    /**
     * Also returns true for null, so a missing key counts as not coming from list sync.
     */
    fun isErrorNotFromListSyncApi(it: String?): Boolean {
        return it != "myListSyncCreateError" && it != "myListSyncDeleteError" &&
                it != "myListSyncGetAllError" && it != "myListSyncAddError" &&
                it != "myListSyncUpdateError" && it != "myListSyncOOSDeleteError"
    }

    private fun deleteSelectedListItem(
        dataModel: List<MyListBaseUiModel>,
        isFromDeleteAllDeals: Boolean = false
    ) {
        // The delete flow runs on IO. The collector receives the original items and the delete-all
        // flag.
        viewModelScope.launch {
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)
                ?.flowOn(Dispatchers.IO)
                ?.collect(
                    ShoppingListViewModelDeleteCollector(
                        this@ShoppingListViewModel,
                        dataModel,
                        isFromDeleteAllDeals
                    )
                )
        }
    }

    /**
     * Method to update the clip count & post it to the clipped deals count live data
     */
    private fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
        clippedDeals?.let {
            // Counts entries whose itemType is not 0. A null list leaves both the count and the
            // LiveData unchanged.
            clipCount = it.filter { item -> item.itemType != 0 }.size
            _clippedDealsCountLiveData.value = clipCount
        }
    }

    /**
     * API call to update checked status
     */
    internal fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            initiateMyListProgressDialog()
            // Cancels any running update so only the latest checked-status change completes.
            updateStatusApiJob?.cancel()
            // The list must be non-empty. Only its first element is kept for a retry.
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateDealItemCheckedStatus(dataModel, status)
            }
        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("MyListResponse updateChecked job cancelled", exception = e.message),
                true
            )
        }
    }

    fun catalogUPCApiCall(upcs: List<String>, data: MyListDealsWithEligibleItemsUiModel? = null) {
        // Copies the caller's list so later changes to it do not alter the request. The job is
        // kept in jobs.
        ArrayList(upcs).let {
            jobs.add(
                doInIo(
                    ShoppingListViewModelCatalogUPCApiCall(
                        it,
                        this@ShoppingListViewModel,
                        dealsData = data
                    )
                )
            )
        }
    }

    fun catalogUPCApiCall(upcs: List<String>, position: Int) {
        // Posts an empty list for this position before the request, so stale products for the row
        // are cleared. If the response is null, that empty list is what remains.
        _eligibleProducts.value = (Pair(
            position,
            ArrayList()
        ))
        // Saved so handleErrorAction can repeat this exact request.
        currentEligibleItemUPCs = upcs
        currentEligibleItemPosition = position
        val upcList = ArrayList(upcs)
        NetworkFactory.getCatalogFactoryInstance().setCallBack(
            object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    if (null != response) {
                        val parser = ProductParser()
                        val productsArray =
                            if (isFilterProductsApiMigrationEnabled())
                                parser.parseAndMapNewDataToProduct(response.response?.docs)
                            else
                                response.products
                        // A null or empty product array is treated as an error. The first
                        // productErrors code, or null if there is none, becomes the error id.
                        if (productsArray?.isNotEmpty() == true) {
                            val upcProductList = arrayListOf<ProductObject>()
                            productsArray.forEach { product ->
                                product?.let {
                                    val productObject =
                                        parser.parseCatalogProduct(it, false)
                                    if (null != productObject) {
                                        upcProductList.add(productObject)
                                    }
                                }
                            }
                            // Products that fail to parse are dropped. If every one fails, the
                            // no-eligible-items error is shown instead of an empty list.
                            if (upcProductList.isNotEmpty()) {
                                _eligibleProducts.value =
                                    (Pair(
                                        position,
                                        upcProductList
                                    ))
                            } else {
                                errorMessageLiveData.value =
                                    "clippedDealsNoEligibleItems"
                            }
                        } else {
                            val errorStatusCode = response.productErrors?.getOrNull(0)?.code
                            setErrorId(errorStatusCode)
                            errorMessageLiveData.value =
                                "clippedDealsFirstOfferError"
                            if (response.productErrors?.isNotEmpty() == true) {
                                LogAdapter.verbose(
                                    "",
                                    "Error: ProductCatalog, Code:" + response.productErrors?.get(0)?.code + " Message: "
                                            + response.productErrors?.get(0)?.message,
                                    true
                                )
                            }
                        }
                    }
                }

                override fun onError(networkError: NetworkError) {
                    setErrorId(networkError.errorCode)
                    LogAdapter.error(
                        TAG, Util.formatLog(
                            "${ADDITIONAL_CATALOG_API_TAG}  ${networkError.errorCode} ",
                            exception = networkError.errorString
                        ), true
                    )
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }
        ).fetchBPNOrUPCProductsList(
            upcList, UserPreferences(Settings.GetSingltone().appContext).storeId, "UPC"
        ).startNwConnection()
    }

    private fun isFilterProductsApiMigrationEnabled() = isFilterProductsApiMigrationEnabledDelegate.value

    /**
     * to set first eligible deal item expanded as false
     */
    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> =
        arrayListOf<BaseUiModel>().apply {
            var isFirstItemProcessed = false
            for (item in data) {
                when {
                    item is MyListDealsWithEligibleItemsUiModel && !isFirstItemProcessed -> {
                        item.copy(expanded = false).let {
                            add(it)
                            isFirstItemProcessed = true
                        }
                    }

                    item is MyListDealsWithEligibleItemsUiModel -> {
                        add(item)
                    }

                    else -> add(item)
                }
            }
        }


    override fun onClick(dataModel: BaseUiModel) {
        // Stores the active list in preferences only when the screen was reached from a product
        // and custom lists are enabled.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                shoppingListDataModel
            )
        }
        if (dataModel is MyListDealsWithEligibleItemsUiModel) {
            // Loads eligible products only when a collapsed deal is clicked. Clicking an expanded
            // one fetches nothing.
            if (!dataModel.expanded) {
                // A checked item (isSelected == 1) always takes "Checked", whatever list type is
                // selected. With no type selected the name is null.
                eligibleItemsCategoryName = if (dataModel.isSelected == 1) {
                    "Checked"
                } else if (selectedMyListType == MyListTypes.STORE_AISLES) {
                    // For store aisles, both a null and an empty title fall back to the default
                    // label.
                    dataModel.sectionTitle.takeUnless { it.isNullOrEmpty() } ?: "Unknown, Ask for Help"
                } else if (selectedMyListType == MyListTypes.MOST_RECENT) {
                    // For most recent, only a null title falls back, so an empty title is kept.
                    dataModel.sectionTitle ?: "EMPTY"
                } else if (selectedMyListType == MyListTypes.CATEGORY) {
                    dataModel.categoryName
                } else {
                    null
                }
                eligibleItemsDealId = dataModel.id

                dataModel.upcs?.let {
                    if (it.isNotEmpty()) {
                        // With both flags on, the whole deal model goes to the job-based call.
                        // Otherwise the position-based callback path is used.
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && MyListFeatureFlagUtils.isListPdsComponentEnabled())
                            catalogUPCApiCall(it, dataModel)
                        else
                            catalogUPCApiCall(it, dataModel.position)
                    }
                }
            }
        } else if (dataModel is MyListDealsUiModel) {
            // Unlike the eligible-items model, this type fetches on every click that has non-empty
            // UPCs, with no expanded check.
            dataModel.upcs?.let {
                if (it.isNotEmpty()) {
                    catalogUPCApiCall(it, dataModel.position)
                }
            }
        }
    }
}
