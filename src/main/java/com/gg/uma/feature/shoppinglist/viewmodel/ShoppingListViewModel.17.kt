package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    companion object {
        private val TAG = ShoppingListViewModel::class.java.simpleName
    }

    private var updateCheckedUIJob: Job? = null
    private var updateStatusApiJob: Job? = null

    private var shoppingListDataModel: ShoppingListDataModel? = null

    private var isFromAllList: Boolean = false
    private var selectedItemState: Int? = null
    private var statusForRetry: Int? = null
    private var listName: String? = null

    private val _listSyncUpdated = MutableLiveData<Boolean>()

    fun moveItems(
        bpnId: String? = null,
        srcListId: String,
        dtnListId: String,
        itemId: String? = null
    ) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            val moveItemsStatus =
                async { shoppingListUseCase.moveItemStatus(bpnId, srcListId, dtnListId, itemId) }
            // Calling await() again later on this Deferred returns the same finished result and
            // does not repeat the move request.
            when (moveItemsStatus.await().status) {
                Status.SUCCESS -> {
                    // Only on success does the selected list become the active list in
                    // preferences. Spaces in its name become hyphens for the analytics tag, so
                    // "Weekly Groceries" gives
                    // "cta:change-or-create-list|radio-button|Weekly-Groceries-save", and a null
                    // name gives "...|radio-button|-save".
                    getSelectedChangeList().value?.let {
                        ShoppingListUtils.setActiveShoppingListInfoInPreferences(it)
                        val customListName = String.format(
                            "cta:change-or-create-list|radio-button|%s-save",
                            it.listName?.replace(" ", "-") ?: ""
                        )
                        AdobeAnalytics.setDeeplinkAnalyticsMap(
                            hashMapOf(
                                "sf.nav" to customListName
                            )
                        )
                    }
                    getOnItemMovedEvent().postValue(true)
                    // Both branches post this, so observers are told the sync finished whether the
                    // move worked or not.
                    _listSyncUpdated.postValue(true)
                }

                else -> {
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "MyListResponse",
                            moveItemsStatus.await().errorCode,
                            moveItemsStatus.await().message
                        ),
                        true
                    )
                    val errorMessage =
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.unable_to_move_items_to_list) +
                            " " + Settings.GetSingltone().getAppContext()
                            .getString(R.string.please_try_again)
                    // The formatted tag is always
                    // "PN:changeListPage#F:moveItemsToList#A:moveItems#M:alert".
                    errorTrackAction(
                        "error",
                        moveItemsStatus.await().errorCode.toString(),
                        String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "changeListPage",
                            "moveItemsToList",
                            "moveItems",
                            "alert"
                        ),
                        errorMessage
                    )
                    errorMessageLiveData.postValue("mylistMoveItemsError")
                    _listSyncUpdated.postValue(true)
                }
            }
        }
    }

    private fun updateCustomListUncheckAllItems(status: Int? = null) {
        // Without a list id nothing happens, and no progress dialog is shown.
        shoppingListDataModel?.listId?.let { listId ->
            try {
                initiateMyListProgressDialog()
                // The status is kept so a retry can resend the same request.
                statusForRetry = status
                // Any earlier status request is cancelled, so only the newest one posts results.
                updateStatusApiJob?.cancel()
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch(Dispatchers.IO) {
                    val updateChecked =
                        async {
                            shoppingListUseCase.updateStatus(listId)
                        }

                    when (updateChecked.await().status) {
                        Status.SUCCESS -> {
                            syncCustomListFromServer()
                            _listSyncUpdated.postValue(true)
                        }

                        else -> {
                            dismissMyListProgressDialog()
                            // The server's message takes precedence, and the error key is used
                            // only when it is null.
                            errorMessageLiveData.postValue(
                                updateChecked.await().message ?: "mylistDeleteAllCheckedItemsError"
                            )
                        }
                    }
                }
            } catch (ex: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse updateChecked job cancelled", message = ex.message),
                    true
                )
            }
        }
    }

    private fun updateDealItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch {
            // Only a status of 1 counts as checked. A null status or any other value is treated as
            // unchecked.
            val isCheck = status == 1
            val resource = shoppingListUseCase.updateCheckedStatus(
                dataModel.map { it.id?.toLongOrNull() ?: 0L }.toList(), status
            )
            // A null resource falls through to the failure branch.
            when (resource?.status) {
                Status.SUCCESS -> {
                    // This expects a non-empty list, and only its first entry's selection is
                    // updated.
                    dataModel[0].selected = status
                    if (isFromAllList()) {
                        fetchDealsAndProductsFromDB(isCheck)
                    } else {
                        fetchClippedDealsData(deleteData = true, isChecked = isCheck)
                    }
                    doInIo { }
                }

                else -> {
                    if (isFromAllList()) {
                        fetchDealsAndProductsFromDB(isChecked = isCheck)
                    } else {
                        fetchClippedDealsData()
                    }
                }
            }
        }
    }

    fun fetchDealsAndProductsFromDB(isChecked: Boolean = false, onCreateLoad: Boolean? = false) {
        // A check refresh keeps any running UI update and shows no dialog. Any other refresh
        // cancels that update and shows progress.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        doInIo {
            val response = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(
                listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    shoppingListDataModel?.listId
                } else null
            )
            when (response.status) {
                Status.SUCCESS -> {
                    try {
                        setCheckOperation(isChecked)
                        viewModelScope.launch(Dispatchers.IO) {
                            loadDealsAndProducts(onCreateLoad, response)
                        }
                    } catch (ex: CancellationException) {
                        dismissMyListProgressDialog()
                    }
                }

                else -> {
                    dismissMyListProgressDialog()
                }
            }
            // This is posted after both success and failure.
            _listSyncUpdated.postValue(true)
        }
    }

    /**
     * Entries are matched by ordinal against the stored preference. Reordering them changes what
     * saved values mean.
     */
    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS,
    }

    /**
     * Enable/Disable Sort type by whether the screen is empty or not
     * @param listCount Total number List count
     */
    fun enableOrDisableSortType(listCount: Int) {
        val shouldEnableSort = when (userPreferences.getShoppingListShowOnlyType()) {
            // With the ITEMS or DEALS filter and zero entries, sorting is disabled. ALL or any
            // other stored value always enables it.
            PillsShowTypes.ITEMS.ordinal, PillsShowTypes.DEALS.ordinal -> listCount > 0
            else -> true
        }
        setEnableSortType(shouldEnableSort)
    }

    private fun auditEngineLog(forceRefresh: Boolean = false) {
        // The breadcrumb text depends on forceRefresh: reload when true, fetched when false.
        if (forceRefresh) {
            LogAdapter.verbose(ShoppingListRefineFragment.TAG, Settings.GetSingltone().getAppContext().getString(R.string.reload_product_list_appd_breadcrumb), true)
        } else {
            LogAdapter.verbose(ShoppingListRefineFragment.TAG, Settings.GetSingltone().getAppContext().getString(R.string.fetched_product_list_appd_breadcrumb), true)
        }
    }
}
