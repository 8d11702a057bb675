package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.viewmodel.addDealsToRespectiveSectionForAisleSort
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        /**
         * Any value other than the ITEMS or DEALS ordinal, including negative or out-of-range
         * ones, falls back to ALL.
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

    private var shoppingListApiCallJob: Job? = null
    private var shoppingListDataModel: ShoppingListDataModel? = null
    private var updateCheckedUIJob: Job? = null

    private val _listSyncUpdated = MutableLiveData(false)
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl()
    private val offersRepository: OfferRepository = OfferRepository

    var isInfoBannerSeen: MutableState<Boolean?> = mutableStateOf(null)
    private val checkToolTip: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun syncShoppingListFromServer(isChecked: Boolean = false, isFromEntryScreen: Boolean = false, isFromAllList: Boolean = false) {
        isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            val isListSynced = Ref.BooleanRef()
            // Cancelling the previous sync keeps an older, slower response from overwriting the
            // result of the newest request.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val resource = if (isFromAllList) {
                        myListSyncProductUseCaseImpl.fetchAllListFromServer(userPreferences)
                    } else {
                        myListSyncProductUseCaseImpl.fetchMyListSyncProductFromServer(userPreferences)
                    }
                    // Only SUCCESS counts as synced; this flag is later passed on as
                    // isFromMostRecent.
                    isListSynced.element = resource.status == Status.SUCCESS
                    when (resource.status) {
                        Status.SUCCESS -> {
                            updateAnalyticsItemCount(resource.data?.uiModelList)
                            // The all-list and entry-screen paths reload from the local database
                            // after a successful sync, so the screen shows stored data rather than
                            // the raw server response.
                            if (isFromAllList) {
                                fetchDealsAndProductsFromDB(isChecked)
                            } else if (isFromEntryScreen) {
                                fetchListFromDB(isChecked)
                            } else {
                                returnMyListSyncProductData(resource, isListSynced.element, isFromAllList = isFromAllList)
                            }
                        }

                        else -> {
                            dismissMyListProgressDialog()
                            returnMyListSyncProductData(resource, isListSynced.element, isFromAllList = isFromAllList)
                        }
                    }
                } catch (_: Exception) {
                    dismissMyListProgressDialog()
                }
            }
        } else {
            // When offline, the last stored list is shown, followed by the network error.
            dismissMyListProgressDialog()
            if (isFromAllList) {
                fetchDealsAndProductsFromDB(isChecked)
            } else {
                fetchListFromDB(isChecked)
            }
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun fetchListFromDB(isChecked: Boolean = false, listId: String? = null) {
        // Refreshes after a check toggle (isChecked = true) skip the spinner and leave a pending
        // updateCheckedUIJob running.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = {
                val resource = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(if (MyListFeatureFlagUtils.isCustomListV1Enabled()) getShoppingListDataModel()?.listId else null)
                updateAnalyticsItemCount(resource.data?.uiModelList)
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            setCheckOperation(isChecked)
                            // Rendering is handed to the main thread, while the database read
                            // stays on IO.
                            viewModelScope.launch(
                                context = Dispatchers.Main,
                                block = {
                                    returnMyListSyncProductData(resource, false)
                                })
                        } catch (e: CancellationException) {
                            dismissMyListProgressDialog()
                        }
                    }

                    else -> {
                        dismissMyListProgressDialog()
                    }
                }
                _listSyncUpdated.postValue(true)
            })
    }

    /**
     * The callback runs only when under the limit, and then on the main thread; otherwise only the
     * error key is posted and the callback is never called.
     */
    fun isListLimitReached(callback: (Boolean) -> Unit) {
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = {
                val maxNumberOfListsAllowed = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).maxNumberOfLists
                val isSuccess = !myListSyncProductUseCaseImpl.isListLimitReached(maxNumberOfListsAllowed)
                if (isSuccess) {
                    withContext(Dispatchers.Main) {
                        callback.invoke(isSuccess)
                    }
                } else {
                    errorMessageLiveData.postValue("CUSTOM_LIST_LIMIT_EXCEED_ERROR")
                }
            })
    }

    /**
     * Products are queried one at a time, in order, and the results are concatenated. The callback
     * fires once, with an empty list when listData is null or empty.
     */
    private suspend fun fetchProductOffersV2(
        listData: List<MyProductListUiModel>?,
        offersListCallBacK: (List<OfferObject>) -> Unit
    ) {
        val offersListData = ArrayList<OfferObject>()
        listData?.forEach {
            val upc = it.upc
            val productName = it.productTitle
            val bpnId = it.bpnId
            offersListData.addAll(offersRepository.getOffersByUpcSuspend(upc, false, "", "", productName, bpnId))
        }
        offersListCallBacK.invoke(offersListData)
    }

    private fun fetchProductListStoreAisleDataV2(
        syncListData: List<BaseUiModel>,
        dealsData: Resource<MyListDataModel>? = null,
        isFromAllList: Boolean = false,
    ) {
        val outOfStockItems = ArrayList<BaseUiModel>()
        val checkedItems = ArrayList<BaseUiModel>()
        val aislesList = ArrayList<MyListUiModel>()
        val unknownAisleItems = ArrayList<BaseUiModel>()
        // Deals are sorted in before the list items, so they open any aisle section they share
        // with products.
        if (isFromAllList) {
            addDealsToRespectiveSectionForAisleSort(dealsData?.data?.uiModelList, aislesList, checkedItems, unknownAisleItems)
        }
        addItemsToRespectiveSectionForAisleSort(syncListData, aislesList, outOfStockItems, checkedItems, unknownAisleItems)

        // Section order is out-of-stock, then aisles, then unknown, then checked. Aisles sort as
        // plain strings, so "Aisle 10" comes before "Aisle 2", and a null title comes first.
        val filteredAisleList: ArrayList<MyListUiModel> = ArrayList<MyListUiModel>().apply {
            if (outOfStockItems.isNotEmpty()) {
                add(MyListUiModel(sectionTitle = "ITEM_OUT_OF_STOCK", itemList = outOfStockItems, isStoreMap = true))
            }
            addAll(aislesList.sortedBy { it.sectionTitle })
        }.also { myList ->
            if (unknownAisleItems.isNotEmpty()) {
                myList.add(MyListUiModel(sectionTitle = "Unknown, Ask for Help", itemList = unknownAisleItems, isStoreMap = true))
            }
            if (checkedItems.isNotEmpty()) {
                myList.add(MyListUiModel(sectionTitle = "Checked", itemList = checkedItems, isStoreMap = true))
            }
        }
        val filterPillsUiModel = MyListFilterPillsUiModel()
        val listDataModel = MyListDataModel(filterPillsUiModel = filterPillsUiModel, uiModelList = filteredAisleList)
        // Aisle-sorted output is always delivered as not-most-recent with isFromAisle = true.
        returnMyListSyncProductData(Resource.success(listDataModel), false, true, isFromAllList)
    }

    private fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aislesList: MutableList<MyListUiModel>,
        outOfStockItems: MutableList<BaseUiModel>,
        checkedItems: MutableList<BaseUiModel>,
        unknownAisleItems: MutableList<BaseUiModel>,
    ) {
        // Precedence is out-of-stock, then checked, then aisle. An out-of-stock item never lands
        // in Checked, even if it is selected.
        syncListData?.forEach { item ->
            if (item is MyProductListUiModel && item.isItemOutOfStock == true) {
                outOfStockItems.add(item)
            } else {
                // Every item that is not out of stock must be a MyListBaseUiModel, or this cast
                // throws.
                if ((item as MyListBaseUiModel).isSelected == 1) {
                    checkedItems.add(item)
                } else {
                    // Non-product items and items with the "ask for help" aisle go to the unknown
                    // section. A null aisleLocation passes this test and gets its own null-titled
                    // section.
                    if (item is MyProductListUiModel && item.aisleInfo?.aisleLocation != "Unknown, Ask for Help") {
                        // Sections are matched by exact aisleLocation text, so spelling or case
                        // variants produce separate sections.
                        val existingItemList = aislesList.find {
                            it.sectionTitle == item.aisleInfo?.aisleLocation
                        }?.itemList
                        // A matching section without an item list gets a new section
                        if (existingItemList != null) {
                            existingItemList.add(item)
                        } else {
                            aislesList.add(
                                MyListUiModel(
                                    sectionTitle = item.aisleInfo?.aisleLocation, itemList = mutableListOf<BaseUiModel>(item), isStoreMap = true
                                )
                            )
                        }
                    } else {
                        unknownAisleItems.add(item)
                    }
                }
            }
        }
    }

    private fun returnMyListSyncProductData(
        resource: Resource<MyListDataModel>,
        isFromMostRecent: Boolean,
        isFromAisle: Boolean = false,
        isFromAllList: Boolean? = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The dialog is dismissed before either render, so it closes whichever list
                // variant is shown.
                withContext(Dispatchers.Main) {
                    dismissMyListProgressDialog()
                    if (isFromAllList == true) {
                        showAllListSyncProductsOnUI(resource, isFromMostRecent, isFromAisle)
                    } else {
                        showMyListSyncProductsOnUI(resource, isFromMostRecent, isFromAisle)
                    }
                }
            } catch (_: CancellationException) {
                dismissMyListProgressDialog()
            }
        }
    }

    private fun checkForToolTip() {
        checkToolTip.postValue(true)
    }

}
