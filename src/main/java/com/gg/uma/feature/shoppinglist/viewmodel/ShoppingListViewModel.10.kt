package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {
    
    companion object {
        private val TAG = ShoppingListViewModel::class.java.simpleName
    }

    private var isFromAllList: Boolean = false

    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()

    private var isMyListProgressBarLoading: Boolean = false

    private var selectedItem: MyListBaseUiModel? = null

    private var updateStatusApiJob: Job? = null

    private var selectedItemState: Int? = null

    private val myListDataList: MutableList<BaseUiModel> = mutableListOf()

    private var dataModelListForRetry: List<MyListBaseUiModel>? = null
    private var statusForRetry: Int? = null

    /**
     * The first element decides which id kind is used for the whole batch, so an empty list throws
     * here. When the PDS list component is on, the local DB is updated and the list re-read before
     * the remote call, and the success branch below skips a second re-read.
     */
    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // With the PDS list component the local DB is updated first; the checked-status update below runs either way.
            if (isListPdsComponentEnabled()) {
                val resource = when {
                    // An item with an empty id is matched by its xApiShoppingListPrimaryId, and
                    // every element is then cast to MyListItemUiModel. Null ids elsewhere are sent
                    // as empty strings.
                    dataModel[0] is MyListItemUiModel && (dataModel[0] as MyListItemUiModel).id.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusWithPrimaryIdsInDB(dataModel.map { (it as MyListItemUiModel).xApiShoppingListPrimaryId }.toList(), status)
                    !dataModel[0].itemId.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusWithItemIdsInDB(dataModel.map { it.itemId ?: "" }.toList(), status)
                    else -> myListSyncProductUseCaseImpl.updateCheckedStatusWithItemIdsInDB(dataModel.map { it.id ?: "" }.toList(), status)
                }

                // A status of 1 means checked, so re-reads pass true only for a check action.
                if (resource.status == Status.SUCCESS) {
                    if (isFromAllList()) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB(status == 1)
                    }
                } else {
                    // On failure the list is still re-read so the UI drops the optimistic state.
                    // The error text falls back to a fixed message when the resource has none.
                    dismissMyListProgressDialog()
                    if (isFromAllList()) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB()
                    }
                    errorMessageLiveData.postValue(resource.message?.toString() ?: "Generic Error Action")
                }
            }
            val resource = when {
                dataModel[0] is MyListItemUiModel && (dataModel[0] as MyListItemUiModel).id.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusV2(dataModel.map { (it as MyListItemUiModel).xApiShoppingListPrimaryId }.toList(), status)
                dataModel[0].itemId.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.id ?: "" }.toList(), status)
                else -> myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.itemId ?: "" }.toList(), status)
            }

            if (resource.status == Status.SUCCESS) {
                if (!isListPdsComponentEnabled()) {
                    if (isFromAllList()) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB(status == 1)
                    }
                }
            } else {
                dismissMyListProgressDialog()
                if (isFromAllList()) {
                    fetchDealsAndProductsFromDB(status == 1)
                } else {
                    fetchListFromDB()
                }
                errorMessageLiveData.postValue(resource.message?.toString() ?: "Generic Error Action")
            }
        }
    }

    /**
     * Only items inside MyListUiModel groups are collected, and only isSelected == 1 counts as
     * checked.
     */
    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        val checkedList = mutableListOf<MyListBaseUiModel>()
        myListDataList.filterIsInstance<MyListUiModel>().forEach {
            checkedList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>().filter { items ->
                items.isSelected == 1
            })
        }
        return checkedList
    }

    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusV2Task(dataModel, this@ShoppingListViewModel, status)
        }
    }

    /**
     * The retry fields keep the latest request, and selectedItem tracks only the first item of the
     * batch.
     */
    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            initiateMyListProgressDialog()
            dataModelListForRetry = dataModel
            statusForRetry = status
            // The job from the previous call is cancelled before a new one is assigned.
            updateStatusApiJob?.cancel()
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatusV2(dataModel, status)
            }
        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, e.message), true)
        }
    }

    private fun uncheckAllListSyncItemsV2(title: String) {
        val checkedList = getAllCheckedItems()
        if (checkedList.isNotEmpty()) {
            // Status 0 unchecks, and no request is made when nothing is checked.
            updateCheckedStatusInMyListSyncDBV2(checkedList, 0)
        }
        // The match is exact, including the trailing space. Tracking is sent even when the checked
        // list is empty.
        if(title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(checkedList)
        }
    }

    fun uncheckAllDeals() {
        val checkedList = getAllCheckedItems()
        if (checkedList.isNotEmpty()) {
            updateCheckedStatus(checkedList, 0)
        }
    }

    private fun customListUncheckAll(title: String) {
        updateCustomListUncheckAllItems()
        if(title == "list-tools|cta-uncheck-all-items "){
            // The checked items are read right after the async uncheck starts, so they may still
            // show the pre-update selection.
            setUncheckAllTrackAction(getAllCheckedItems())
        }
    }

    private fun removeProductCard(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        // A second progress bar is not posted while one is already loading. It is posted even when
        // itemsList is empty.
        if (!isMyListProgressBarLoading)
            _isMyListProgressBarShown.postValue(ProgressBarData(true, Settings.GetSingltone().getAppContext().getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label)))
        if (itemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(itemsList, isDeleteAll)
        }
    }

    private fun deleteSelectedMyListSyncItemV2(dataModel: List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO){
            deleteSelectedMyListSyncItemV2Task(isDeleteAll, dataModel, this@ShoppingListViewModel)
        }
    }

}
