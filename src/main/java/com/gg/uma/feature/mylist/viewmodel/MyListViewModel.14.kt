package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.fragment.ProductsRefineBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyListViewModel(
    val context: Context,
    val shoppingListUseCase: ShoppingListUseCase,
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {
    companion object {
        val TAG: String = MyListViewModel::class.java.simpleName

        val ADDITIONAL_TAG: String = ""
    }

    /**
     * Holds the most recent sync job so that the next sync call can cancel it.
     */
    private var syncMyListJobForList: Job? = null

    private val reverseFromBottomNavClick = SingleLiveEvent<Boolean>()

    private val _isApiLoading = MutableLiveData<Boolean>()
    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()

    private var isMyListProgressBarLoading: Boolean = false

    val _listSyncUpdated = MutableLiveData<Boolean>()

    val _emailMyListLiveData = MutableLiveData<MyListEmailModel>()

    // My Deals screen
    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    private var clipCount = 0
    private val myListDataList = mutableListOf<BaseUiModel>()

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    fun syncMyListSyncData(shouldFetchCachedData: Boolean, forceRefresh: Boolean) {
        auditEngineLog(forceRefresh)
        if (Utils.isNetworkAvailable()) {
            val isErrorDialogShown = false
            initiateMyListProgressDialog()
            doInIo {
                try {
                    // Cancels any sync still running before starting a new one, so only the latest
                    // call's sync keeps going, and the field always points at that latest job.
                    syncMyListJobForList?.cancel()
                    syncMyListJobForList = viewModelScope.launch {
                        syncMyListSyncDataLaunch(
                            forceRefresh, isErrorDialogShown, shouldFetchCachedData
                        )
                    }
                } catch (exception: CancellationException) {
                    _isApiLoading.value = false
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "$ADDITIONAL_TAG syncList job cancelled", message = exception.message,
                        ),
                        true,
                    )
                }
                // Posted once the job has been started; it does not wait for the sync inside the
                // job to finish.
                _listSyncUpdated.postValue(true)
            }
        } else {
            // Offline path: no sync job is started, but the clipped deals tab is still refreshed
            // and any progress dialog is dismissed.
            _isApiLoading.postValue(false)
            refreshClippedDealsTab(forceRefresh)
            dismissMyListProgressDialog()
        }
    }

    internal fun dismissMyListProgressDialog() {
        // Resetting the flag lets the next sync show the dialog again.
        isMyListProgressBarLoading = false
        _isMyListProgressBarShown.postValue(ProgressBarData(false))
    }

    private fun initiateMyListProgressDialog() {
        // Shows the dialog only once until dismissMyListProgressDialog clears the flag, so
        // repeated syncs do not post it again.
        if (isMyListProgressBarLoading.not()) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.progress_dialog_label),
                ),
            )
        }
    }

    /**
     * True for null and for any key other than the six list-sync error keys.
     */
    fun isErrorNotFromListSyncApi(errorKey: String?): Boolean = errorKey != "myListSyncCreateError"
            && errorKey != "myListSyncDeleteError" && errorKey != "myListSyncGetAllError"
            && errorKey != "myListSyncAddError" && errorKey != "myListSyncUpdateError"
            && errorKey != "myListSyncOOSDeleteError"

    internal fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
        // A null list leaves both clipCount and the published count unchanged.
        if (clippedDeals != null) {
            val filteredWeeklyAd = ArrayList<ShoppingListEntity>()
            clippedDeals.forEach { shoppingList ->
                if (shoppingList.itemType == null || shoppingList.itemType != 0) {
                    filteredWeeklyAd.add(shoppingList)
                }
            }
            clipCount = filteredWeeklyAd.size
            // Uses setValue, so this must run on the main thread.
            _clippedDealsCountLiveData.value = clipCount
        }
    }

    private fun auditEngineLog(forceRefresh: Boolean = false) {
        if (forceRefresh) LogAdapter.verbose(
            ProductsRefineBottomSheetFragment.TAG,
            context.getString(R.string.reload_product_list_appd_breadcrumb),
            true,
        )

        else {
            LogAdapter.verbose(
                ProductsRefineBottomSheetFragment.TAG,
                context.getString(R.string.fetched_product_list_appd_breadcrumb),
                true,
            )
        }
    }

    private fun isAnyListItemChecked(): Boolean {
        // Only items nested inside MyListUiModel sections are considered. Top-level entries are
        // ignored.
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        val isItemChecked = masterItemList.any {
            it.itemList.filterIsInstance<MyListBaseUiModel>().any { currentListItem ->
                currentListItem.isSelected == 1
            }
        }
        return isItemChecked
    }

    private fun isEmailListEnabled(): Boolean {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()
        // Enabled as soon as one section exists, even if that section has no items.
        return masterItemList.isNotEmpty()
    }

    private fun uncheckAllItems() {
        if (getAllCheckedItems().isNotEmpty()) {
            getAllCheckedItems().forEach {
                // Each checked item is updated on its own, as a one-element list.
                updateCheckedStatus(listOf(it), 0)
            }
        }
    }

    private fun uncheckAllListSyncItemsV2(title: String) {
        val allCheckedValidListItems = getAllCheckedListItems()
        if (allCheckedValidListItems.isNotEmpty()) {
            // Deal models are unchecked through updateCheckedStatus. All other checked items are
            // unchecked through the list-sync DB update.
            val (myDealsList, shoppingList) = allCheckedValidListItems.partition { item ->
                item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel
            }
            if (myDealsList.isNotEmpty()) updateCheckedStatus(myDealsList, 0)
            if (shoppingList.isNotEmpty()) updateCheckedStatusInMyListSyncDBV2(
                shoppingList,
                0
            )
        }

        // The title must match exactly, including the trailing space. Tracking gets the items
        // collected before unchecking and runs even when that list is empty.
        if (title == "list-tools|cta-uncheck-all-items ") setUncheckAllTrackAction(allCheckedValidListItems)
    }

    private fun getAllCheckedListItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        val allCheckedItems = masterItemList
            .flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }.filter {
                it.isSelected == 1
            }
        return allCheckedItems
    }

    fun getAllCheckedShoppingListItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        val allCheckedItems =
            masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
                .filter {
                    // An item must be checked and also be one of the four item types that the use
                    // case recognises.
                    it.isSelected == 1 && (shoppingListUseCase.isFFItem(it.itemType) || shoppingListUseCase.isWeeklyAds(
                        it.itemType
                    ) || shoppingListUseCase.isClippedDeals(it.itemType) || shoppingListUseCase.isRewards(
                        it.itemType
                    ))
                }
        return allCheckedItems
    }

    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        return masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filter {
                it.isSelected == 1
            }
    }

    private fun getAllOutOfStockItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        return masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filterIsInstance<MyProductListUiModel>().filter {
                it.isItemOutOfStock()
            }
    }

    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        // items in MY LIST items with section header
        val allCheckedItems =
            masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }

        // Other items without section header
        return allCheckedItems + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    fun trackState(filterTitle: MyListTypes, fromBottomNavClick: Boolean? = false) {
        val actionsMap = ConcurrentHashMap<String, Any>()
        val pagePath = PagePath("shop", "my-items", "list")
        val action = when (filterTitle) {
            MyListTypes.CATEGORY -> "category"
            MyListTypes.STORE_AISLES -> "store-aisles"
            MyListTypes.MOST_RECENT -> "most-recent"
        }
        actionsMap.put("sf.action", "page_sort")
        // Sort tracking always reports under the "products" subsection of the list page.
        pagePath.subsection2 = "products"
        actionsMap.put("sf.sortSelection", action)
        if (fromBottomNavClick == true) {
            actionsMap["FROM_BOTTOM_NAV_CLICK"] = true
            // Resets the bottom-nav flag so a single bottom-nav click is reported only once.
            reverseFromBottomNavClick.postValue(false)
        }
        if (actionsMap.isEmpty()) {
            AdobeAnalytics.trackState(pagePath)
        } else {
            AdobeAnalytics.trackStateWithMap(pagePath, actionsMap)
        }
    }

    /**
     * Following are the LiveData Getters
     */
    fun getEmailMyListLiveData(): LiveData<MyListEmailModel> {
        return _emailMyListLiveData
    }
}
