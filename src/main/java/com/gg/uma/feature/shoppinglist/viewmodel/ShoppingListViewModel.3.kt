package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl()
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl()

    var shoppingListDataModel: ShoppingListDataModel? = null
        private set

    private val _customListDataFromXAPI: MutableLiveData<List<ContextualCardData>> = MutableLiveData()

    val shoppingListScreenLoadingState: MutableState<ScreenLoadingState> =
        mutableStateOf(ScreenLoadingState.Loading)

    private lateinit var isShoppingListDataEmpty: MutableState<Boolean>

    private lateinit var shoppingListDataFromXAPI: MutableState<ContextualCardData>

    private val triggerTrackStateAnalytics: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var createOrEditListApiCallJob: Job? = null
    var listName: String? = null

    val onListRenamedEventState: MutableState<String?> = mutableStateOf(null)

    /**
     * The screen starts in Loading; the loaders here only ever move it to Success.
     */
    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed
    }

    private fun updateCustomListsFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            // The progress dialog is dismissed before the database read, not after it.
            dismissMyListProgressDialog()

            val myListSyncs =
                myListSyncProductUseCaseImpl.getCustomListsFromDB()
            val customListsData: MutableList<ContextualCardData> =
                getCustomListsData(myListSyncs)

            if (customListsData.isEmpty()) {
                com.gg.uma.api.util.Utils.showMyListNetworkNotAvailableError(true)
            } else {
                Utils.showMyListNetworkNotAvailableError()
            }

            _customListDataFromXAPI.postValue(customListsData)
            shoppingListScreenLoadingState.value =
                ScreenLoadingState.Success
            dataLoaded = true
        }
    }

    fun renameCustomList(listId: String, listName: String) {
        if (Utils.isNetworkAvailable()) {
            // Saving the unchanged name only closes the sheet and makes no API call.
            if (listName == shoppingListDataModel?.listName) {
                hideCreateOrEditBottomSheet.postValue(true)
                return
            }
            // A newer rename cancels the one still in flight, so only the latest request can
            // report a result.
            createOrEditListApiCallJob?.cancel()
            createOrEditListApiCallJob =
                viewModelScope.launch(Dispatchers.IO) {
                    createOrEditApiCallInProgress.postValue(true)
                    val resource =
                        myListSyncProductUseCaseImpl.renameCustomList(listId, listName)

                    // The progress flag is cleared before the status is checked, so it resets on
                    // both success and failure.
                    createOrEditApiCallInProgress.postValue(false)

                    when (resource.status) {
                        Status.SUCCESS -> {
                            // The model is renamed first, so the preferences write and the rename
                            // event both carry the new name.
                            shoppingListDataModel?.listName = listName
                            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                                shoppingListDataModel
                            )
                            hideCreateOrEditBottomSheet.postValue(true)
                            // The flag decides which channel announces the rename: the Compose
                            // state gets just the name, the LiveData event gets the whole model.
                            if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                                onListRenamedEventState.value =
                                    shoppingListDataModel?.listName
                            } else {
                                onListRenamedEvent.postValue(shoppingListDataModel)
                            }
                        }

                        else -> {
                            createOrEditApiErrorMessages.postValue(resource.message)
                        }
                    }
                }
        } else {
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun deleteList(listId: String) {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val resource =
                    myListSyncProductUseCaseImpl.deleteCustomList(listId)

                // The progress dialog is dismissed on every path, including the offline branch
                // below.
                dismissMyListProgressDialog()

                when (resource.status) {
                    Status.SUCCESS -> onListDeletedEvent.postValue(true)
                    else ->
                        errorMessageLiveData.postValue(
                            resource.message ?: "myListDeleteListError"
                        ) // error in our api call.
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showNetworkNotAvailableError()
        }
    }

    private suspend fun ShoppingListViewModel.updateShoppingListUI(
        listSyncGetAllList: List<ShoppingListEntryData>
    ) {
        // Both lateinit states must be set before this runs, or the access throws.
        isShoppingListDataEmpty.value = listSyncGetAllList.isEmpty()
        // An empty list shows a default zero-count "Shopping list" card instead of no card.
        this.shoppingListDataFromXAPI.value =
            if (listSyncGetAllList.isNotEmpty()) getShoppingListData(listSyncGetAllList)
            else
                ContextualCardData(
                    listName = "Shopping list",
                    listTitle = "Shopping list",
                    productCount = 0,
                    productImages = listOf()
                )
        shoppingListScreenLoadingState.value =
            ScreenLoadingState.Success
        triggerTrackStateAnalytics()
    }

    private fun getShoppingListData(shoppingList: List<ShoppingListEntryData>?): ContextualCardData {
        return if (shoppingList != null) {
            // productCount counts every entry, including non-"PRD" ones and ones without an image,
            // while thumbnails are filtered and capped at 5.
            val totalProducts: Int = shoppingList.size
            val productImages: List<Pair<String, String>> =
                shoppingList
                    .filter {
                        !it.imageUrl.isNullOrBlank() &&
                            !it.name.isNullOrBlank() &&
                            it.itemType == "PRD"
                    }
                    .take(5)
                    .map { Pair(it.imageUrl ?: "", it.name ?: "") }

            ContextualCardData(
                listName = "Shopping list",
                listTitle = "Shopping list",
                productCount = totalProducts,
                productImages = productImages
            )
        } else {
            ContextualCardData(
                listName = "Shopping list",
                listTitle = "Shopping list",
                productCount = 0,
                productImages = listOf()
            )
        }
    }

    private fun getCustomListsData(
        customListsResponse: List<CustomListGetAllListV2Response.ListElement>?
    ): MutableList<ContextualCardData> {
        val customListData: MutableList<ContextualCardData> = mutableListOf()
        if (!customListsResponse.isNullOrEmpty()) {
            for (listData in customListsResponse) {
                // Only "PRD" items with both a non-blank image URL and a non-blank name give a
                // thumbnail, at most 5 per list; a list without items gets no thumbnails.
                val productImages =
                    listData
                        .listItems
                        ?.filter {
                            !it.imageUrl.isNullOrBlank() &&
                                !it.name.isNullOrBlank() &&
                                it.itemType == "PRD"
                        }
                        ?.take(5)
                        ?.map { Pair(it.imageUrl ?: "", it.name ?: "") } ?: emptyList()

                // Products whose name is present but blank are left out of the displayed count
                val productCount =
                    listData.listItems
                        ?.filter { it.name?.isBlank() == true && it.itemType == "PRD" }
                        ?.size ?: 0

                val totalItemsCount = listData.itemsCount?.toInt() ?: 0

                customListData.add(
                    ContextualCardData(
                        listId = listData.listId ?: "",
                        isCustomListVisible = listData.listType != "primary",
                        listName =
                            if (listData.listType == "primary") "Shopping list"
                            else listData.listName ?: "",
                        listTitle =
                            if (listData.listType == "primary") "Shopping list"
                            else listData.listName ?: "",
                        productCount = totalItemsCount - productCount,
                        productImages = productImages
                    )
                )
            }
        } else {
            customListData.add(
                ContextualCardData(
                    listName = "Shopping list",
                    listTitle = "Shopping list",
                    productCount = 0,
                    productImages = listOf()
                )
            )
        }
        return customListData
    }

    private suspend fun updateUncheckedItemCount() {
        doInIo {
            // With the custom list V1 flag off, null is passed and no list id is used.
            val listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            // Only entries not marked checked are counted.
            totalUncheckedBPNAndFFTCount = myListSyncProductRepositoryImpl
                .fetchAllFromMyListSyncDB(listId)
                .filter { !it.checked }.size
            listSuggestionsDataLoaded.postValue(true)
        }
    }
}
