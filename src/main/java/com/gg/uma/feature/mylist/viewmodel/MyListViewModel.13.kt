package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyListViewModel(
    private val context: Context,
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private val _isApiLoading = MutableLiveData<Boolean>()
    private val myListDataList = mutableListOf<BaseUiModel>()

    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()

    private var statusForRetry: Int? = null
    private var selectedItem: MyListBaseUiModel? = null
    private var selectedItemState: Int? = null

    /**
     * Reading this before either delete branch below has set it throws
     * UninitializedPropertyAccessException, so the update, delete and OOS delete retries depend on
     * an earlier assignment.
     */
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>
    private var swapQuery: String = ""

    private var isFromProduct: Boolean = false

    private var isMyListProgressBarLoading: Boolean = false

    private var syncMyListJob: Job? = null

    // UPCs and list position of the last eligible-items catalog call, used to retry it.
    private var currentEligibleItemUPCs: List<String> = emptyList()
    private var currentEligibleItemPosition: Int = -1

    private var isSyncMyListDataRunning: Boolean = false

    fun handleErrorAction(action: String?) {
        when (action) {
            "Generic Error Action", "No data" -> syncMyListData(true, true, true)
            "clippedDealsError" -> syncMyListData(true, true, true)
            "mylistUpdateError" -> {
                // Retries with the last selected item and its state. Does nothing if no item was
                // selected.
                selectedItem?.let { updateCheckedStatus(listOf(it), selectedItemState) }
            }
            "mylistDeleteError" -> {
                selectedItem?.let { deleteSelectedListItem(listOf(it)) }
            }
            "swapProductApiError" -> {
                fetchMyListSwapProductData(swapQuery)
            }
            "clippedDealsEligibleItemsError",
            "clippedDealsFirstOfferError",
            "clippedDealsNoEligibleItems" -> {
                // Retries with the UPCs and position saved from the last eligible-items call, or
                // an empty list and -1 if none was made.
                catalogUPCApiCall(currentEligibleItemUPCs, currentEligibleItemPosition)
            }
        }
    }

    fun retryListSyncAPI(action: String?) {
        when (action) {
            "myListSyncCreateError", "myListSyncGetAllError" -> syncMyListSyncData(true, true)
            "myListSyncUpdateError" -> updateCheckedStatusInMyListSyncDB(dataModelListForRetry, statusForRetry)
            "myListSyncDeleteError" -> deleteSelectedMyListSyncItem(listOf(getDataModelForRetry()))
            "myListSyncOOSDeleteError" -> deleteSelectedMyListSyncItemV2(dataModelListForRetry)
        }
    }

    fun performMyListToolItemAction(title: String?) {
        when {
            title == getString(R.string.uncheck_all_items) -> uncheckAllItems()
            title == getString(R.string.delete_checked_items) -> deleteSelectedListItem(getAllCheckedItems())
            title == getString(R.string.delete_all_items) -> deleteSelectedListItem(getAllMyListItems())
        }
    }

    fun performMyProductListToolItemActionV2(title: String?) {
        when {
            // The literal "Checked" also triggers uncheck-all, with the tracking call.
            title == getString(R.string.uncheck_all_items) || title == "Checked" -> {
                AdobeAnalytics.trackAction("list-tools|uncheck-all-items ", HashMap())
                uncheckAllListSyncItemsV2(title)
            }
            // This analytics action name also works as a title and unchecks all without another
            // tracking call.
            title == "list-tools|cta-uncheck-all-items " -> uncheckAllListSyncItemsV2(title)
            title == getString(R.string.delete_checked_items) -> {
                AdobeAnalytics.trackAction("list-tools|delete-checked-items", HashMap())
                dataModelListForRetry = getAllCheckedItems()
                removeProductCardV3(dataModelListForRetry, isDeleteAll = false)
            }
            title == getString(R.string.delete_all_items) -> {
                AdobeAnalytics.trackAction("list-tools|delete-all-items", HashMap())
                dataModelListForRetry = getAllMyListItems()
                removeProductCardV3(dataModelListForRetry, isDeleteAll = true)
            }
        }
    }

    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        val hashMap = hashMapOf<DataKeys, Any?>()
        // The counts are worked out and saved to preferences on the IO dispatcher.
        doInIo(this@MyListViewModel) {
            val itemsProductCheckedCount = getCheckedItemCountPref(checkedList)
            hashMap.put(
                DataKeys.USER_MESSAGES,
                "weekly-ad-${itemsProductCheckedCount.myListItemCheckedCount.wsCheckedItems}" +
                        "|fft-${itemsProductCheckedCount.myListItemCheckedCount.fftCheckedItems}" +
                        "|bpn-${itemsProductCheckedCount.myListItemCheckedCount.bpnCheckedItems}" +
                        "|clipped-deals-${itemsProductCheckedCount.myListItemCheckedCount.dealsCheckedItems}" +
                        "|grocery-reward-${itemsProductCheckedCount.myListItemCheckedCount.grCheckedItems}"
            )
            AdobeAnalytics.trackAction("list-tools|cta-uncheck-all-items ", hashMap)
            UserPreferences(Settings.GetSingltone().getAppContext()).setMyListItemCountPref(
                itemsProductCheckedCount
            )
        }
    }

    // Deals are removed through the list API, all other items through the list sync API.
    private fun removeProductCardV3(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        val dealsList = mutableListOf<MyListBaseUiModel>()
        val syncItemsList = mutableListOf<MyListBaseUiModel>()
        // The progress bar is posted only if it is not already loading. It is posted even when
        // itemsList is empty, though then nothing is deleted.
        if (!isMyListProgressBarLoading) {
            _isMyListProgressBarShown.postValue(
                ProgressBarData(true, context.getString(R.string.progress_dialog_label))
            )
        }
        // For example, two regular items and one deal give two deletes through the list sync API
        // and one through the list API, and both calls can run.
        for (model in itemsList) {
            if (model !is MyListDealsUiModel && model !is MyListDealsWithEligibleItemsUiModel) {
                syncItemsList.add(model)
            } else {
                dealsList.add(model)
            }
        }
        if (syncItemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(syncItemsList, isDeleteAll)
        }
        if (dealsList.isNotEmpty()) {
            deleteSelectedListItem(dealsList)
        }
    }

    fun isMyListToolItemEnabled(title: String): Boolean {
        return when {
            title == getString(R.string.share_item) -> true
            title == getString(R.string.uncheck_all_items) || title == getString(R.string.delete_checked_items) -> isAnyListItemChecked()
            // Deals alone do not enable delete-all. At least one MyListUiModel must be present.
            title == getString(R.string.delete_all_items) -> myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
            title == getString(R.string.sync) -> true
            title == getString(R.string.email_list) -> isEmailListEnabled()
            else -> false
        }
    }

    /**
     * Syncs the My List data with the server.
     * forceRefresh and shouldFetchStoreAisleApi are passed on to the sync call; shouldFetchCachedData
     * reloads the list for the clipped deal tab once the sync has finished.
     */
    fun syncMyListData(
        shouldFetchCachedData: Boolean = false,
        forceRefresh: Boolean = false,
        shouldFetchStoreAisleApi: Boolean = false
    ) {
        auditEngineLog(forceRefresh)
        // A call made while a sync is still in flight is dropped, not queued, though the audit log
        // above still runs for every call.
        if (isSyncMyListDataRunning) return
        if (Utils.isNetworkAvailable()) {
            isSyncMyListDataRunning = true
            // The try covers starting the coroutine, not the work done inside it.
            try {
                syncMyListJob?.cancel()
                syncMyListJob = viewModelScope.launch {
                    _apiProgressLiveData.value = Resource.loading(null)
                    // Show full-screen loading only when not doing a background refresh
                    if (!forceRefresh) {
                        _isApiLoading.value = true
                    }

                    val dataWrapper =
                        shoppingListUseCase.syncMyListDataWithServerV2(forceRefresh, shouldFetchStoreAisleApi)
                    _apiProgressLiveData.value = Resource.success(null)
                    // The running flag is cleared as soon as the server call returns, before the
                    // cached reload and the failure handling, so a new sync can start from here
                    // on.
                    isSyncMyListDataRunning = false

                    // The clipped deal tab reload runs whether the sync succeeded or failed,
                    // because it comes before the failure check.
                    if (!isFromProduct() && shouldFetchCachedData) {
                        fetchListForClippedDealTab()
                    }

                    if (dataWrapper?.status == DataWrapper.STATUS.FAILED) {
                        _apiProgressLiveData.value = Resource.success(null)
                        dismissMyListProgressDialog()
                        LogAdapter.error(TAG, "Sync ${dataWrapper?.errorCode} ${dataWrapper?.message}")
                        // These two error actions go to different retry paths: "clippedDealsError"
                        // to handleErrorAction and "myListSyncGetAllError" to retryListSyncAPI.
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled() && !isFromProduct()) {
                            errorMessageLiveData.value = "clippedDealsError"
                        } else {
                            errorMessageLiveData.value = "myListSyncGetAllError"
                        }
                    }
                    // Cleared on every completion, even when forceRefresh meant it was never set
                    // to true.
                    _isApiLoading.value = false
                    setDismissibleBanner()
                }
            } catch (e: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog(ADDITIONAL_TAG + " syncList job cancelled", message = e.message),
                    isRemoteLoggingRequired = true
                )
            }
        } else {
            _isApiLoading.postValue(false)
            dismissMyListProgressDialog()
            // Offline, nothing is synced, but the list is still loaded for the clipped deal tab
            // unless the screen came from a product.
            if (!isFromProduct) {
                fetchListForClippedDealTab()
                Utils.showMyListNetworkNotAvailableError()
            }
        }
    }

    companion object {
        private val TAG = MyListViewModel::class.java.simpleName
        private val ADDITIONAL_TAG: String = "MyListSync"
        /**
         * Lives in the companion object, so it is shared by every instance of this view model.
         */
        var onlineLastOrderDate: String = ""
    }
}
