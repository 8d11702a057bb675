package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val userPreferences: UserPreferences,
) :
    BaseViewModel(),
    OnClick<BaseUiModel>,
    ProductListResultsListener {

    private var syncMyListJob: Job? = null
    private lateinit var dataModelForRetry: MyListBaseUiModel
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>
    private var isInfoBannerSeen: MutableState<Boolean> = mutableStateOf(false)
    private var statusForRetry: Int? = null
    private var isSyncMyListDataRunning: Boolean = false
    private var isFromAllList = false
    private var checkOperation = false

    fun performMyProductListToolItemAction(title: String): Unit {
        // Both the localized label and the literal "Checked" trigger uncheck-all.
        if (title == BannerUtils.getString(R.string.uncheck_all_items) || title == "Checked") {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|uncheck-all-items ",
                hashMapOf()
            )
            // The custom-list path applies only outside the all-lists view; the all-lists view
            // always uses the deals-and-products path regardless of the flag.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                customListUncheckAll(title)
            } else if (isFromAllList) {
                uncheckAllDealsAndProducts(title)
            }
            else {
                uncheckAllListSyncItemsV2(title)
            }
            return
        }

        // This title runs the same uncheck-all branching without sending the tracking event.
        if (title == "list-tools|cta-uncheck-all-items ") {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                customListUncheckAll(title)
            } else if (isFromAllList) {
                uncheckAllDealsAndProducts(title)
            }
            else {
                uncheckAllListSyncItemsV2(title)
            }
            return
        }
        if (title == BannerUtils.getString(R.string.delete_checked_items)) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-checked-items",
                hashMapOf()
            )
            // Stored so the "mylistDeleteAllCheckedItemsError" and "myListSyncOOSDeleteError"
            // retries can resend the same items.
            dataModelListForRetry = getAllCheckedItems()
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                deleteCustomListCheckedItems(dataModelListForRetry)
            } else if (isFromAllList) {
                deleteDealsAndProducts(dataModelListForRetry, false)
            }
            else {
                removeProductCard(dataModelListForRetry, false)
            }
            return
        }

        if (title == BannerUtils.getString(R.string.delete_all_items) || title == BannerUtils.getString(R.string.delete_this_list)) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-all-items",
                hashMapOf()
            )
            resetAnalyticsCall()
            // The custom-list delete-all stores no items; its retry simply calls
            // deleteCustomListAllItems again.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                deleteCustomListAllItems()
            } else {
                // Stored for retry before the delete is attempted.
                dataModelListForRetry = getAllMyListItems()
                if (isFromAllList) {
                    deleteDealsAndProducts(dataModelListForRetry, false)
                } else {
                    removeProductCard(dataModelListForRetry, true)
                }
            }
        }
    }

    fun performMyListToolItemAction(title: String) {
        if (title == BannerUtils.getString(R.string.delete_all_my_deals)) {
            deleteSelectedListItem(getAllMyListItems(), true)
        }
    }

    // The first value is true when fewer products have plottable aisle info than the list holds items.
    fun getPlottableItemsData(baseUiModels: List<BaseUiModel>?): Pair<Boolean, List<PlottableProductInfo>>? {
        val productFeedItems = baseUiModels?.filterIsInstance<MyListUiModel>()
            ?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
        val productCardItems =
            productFeedItems?.filterIsInstance<MyProductListUiModel>()?.let { productCardItems ->
                var plottableCount = 0
                val filteredPlottableUncheckedProducts = productCardItems
                    .filter {
                        if (isAisleInfoValidForPlotting(it.aisleInfo)) {
                            // Checked products count as plottable here even though only unchecked
                            // ones (isSelected == 0) are kept for the result.
                            plottableCount++
                            it.isSelected == 0
                        } else {
                            false
                        }
                    }
                val plottableItems = filteredPlottableUncheckedProducts.mapNotNull {
                    val productTitle = it.productTitle ?: ""
                    val id = it.id ?: ""
                    val productImageUrl = it.productImageUrl ?: ""
                    val productQuantity = it.productQuantity?.toString() ?: ""
                    // Products missing a title, id, image URL or quantity are dropped from the
                    // result but were already counted in plottableCount.
                    if (productTitle.isNotBlank() && id.isNotBlank() &&
                        productImageUrl.isNotBlank() && productQuantity.isNotBlank()
                    ) {
                        PlottableProductInfo(
                            title = productTitle,
                            id = id,
                            productImageUrl = productImageUrl,
                            productQuantity = productQuantity,
                            aisleInfo = requireNotNull(it.aisleInfo),
                            itemId = it.itemId ?: "",
                            isItemOutOfStock = it.isItemOutOfStock
                        )
                    } else {
                        null
                    }
                }

                // The first value counts every list entry, not only product cards, so 5 entries
                // with 3 plottable cards gives true, and 3 plottable out of 3 gives false.
                Pair(plottableCount < (productFeedItems?.size ?: 0), plottableItems)
            }
        return productCardItems
    }


    fun getQuickAddBundle(): Bundle? {
        // Null entries are kept because only an explicit true for isItemOutOfStock filters an item
        // out.
        return getCopyOfQuickAddData()?.let { quickAddData ->
            bundleOf("data_model" to quickAddData.filter { it?.isItemOutOfStock != true })
        }
    }

    fun getCopyOfQuickAddData(): List<ProductModel?>? {
        // Yields an empty list, not null, when the quick-add live data holds no value.
        return quickAddLiveData.value?.map { it?.copy() } ?: emptyList()
    }

    fun retryListSyncAPI(action: String?) {
        when (action) {
            "myListSyncGetAllErrorMultiList" -> {
                getAllListFromXAPI()
                fetchQuickAddData(false)
            }

            "myListSyncUpdateError" -> {
                // dataModelListForRetry is lateinit, so this retry relies on an earlier update
                // having assigned it; reading it unassigned throws.
                val itemModel = dataModelListForRetry
                val status = statusForRetry
                updateCheckedStatusInMyListSyncDB(itemModel, status)
            }

            "myListSyncOOSDeleteError" -> {
                val itemsList = dataModelListForRetry
                deleteSelectedMyListSyncItemV2(itemsList)
            }

            "mylistDeleteAllError" -> {
                deleteCustomListAllItems()
            }

            "mylistDeleteAllCheckedItemsError" -> {
                val itemModel = dataModelListForRetry
                deleteCustomListCheckedItems(itemModel)
            }

            "CUSTOM_LIST_LIMIT_EXCEED_ERROR" -> {
                getCustomListV2GetAllListAPI()
                fetchQuickAddData(false)
            }

            "myListSyncDeleteError" -> {
                // Relies on dataModelForRetry having been assigned by an earlier single-item
                // delete.
                val itemModel = dataModelForRetry
                deleteSelectedMyListSyncItem(listOf(itemModel))
            }

            else -> {
                // Any unrecognised action falls back to a full resync of the current list, custom
                // or standard per the feature flag.
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    syncCustomListFromServer(isAllList=isFromAllList)
                } else {
                    syncShoppingListFromServer(isAllList=isFromAllList)
                }
            }
        }
    }

    fun getProductTitle(): String {
        // Guards the lateinit read so callers get an empty title before any single-item action has
        // stored a model.
        return if (::dataModelForRetry.isInitialized) dataModelForRetry.title else ""
    }

    fun fetchClippedDealsData(
        shouldFetchCachedData: Boolean = false,
        forceRefresh: Boolean = false,
        shouldFetchStoreAisleApi: Boolean = false,
        isChecked: Boolean? = false,
    ) {
        // A sync already in flight makes later calls no-ops until the coroutine clears the flag
        // after the use case returns.
        if (isSyncMyListDataRunning) {
            return
        }
        if (Utils.isNetworkAvailable()) {
            isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown()
            initiateMyListProgressDialog()
            // Set before launching so a second call arriving before the coroutine starts is still
            // rejected.
            isSyncMyListDataRunning = true
            try {
                // Only one sync job is kept; a previous one is cancelled before being replaced.
                syncMyListJob?.cancel()
                // A null isChecked is treated as false.
                checkOperation = isChecked ?: false
                syncMyListJob = viewModelScope.launch {
                    val dataWrapper: DataWrapper<*>? = shoppingListUseCase.syncMyListDataWithServerV2(
                        forceRefresh,
                        shouldFetchStoreAisleApi
                    )
                    isSyncMyListDataRunning = false
                    // The cached clipped-deals tab is refreshed whether the sync succeeded or
                    // failed.
                    if (shouldFetchCachedData) {
                        refreshClippedDealsTab(forceRefresh)
                    }
                    if (dataWrapper?.status == DataWrapper.STATUS.FAILED) {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            "Sync ${dataWrapper.errorCode} ${dataWrapper.message}"
                        )
                        if(MyListFeatureFlagUtils.isClippedDealsEnabled()){
                            errorMessageLiveData.value = "clippedDealsError"
                        }else{
                            errorMessageLiveData.value = "myListSyncGetAllError"
                        }

                    }
                }
            } catch (e: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse syncList job cancelled", errorMessage = e.message),
                    true
                )
            }
        } else {
            // Offline, the tab is still refreshed from cached data before the network error is
            // shown.
            refreshClippedDealsTab(forceRefresh)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    companion object {
        private val TAG = ShoppingListViewModel::class.java.simpleName
    }
}
