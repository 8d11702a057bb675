package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.ListElement
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.google.gson.Gson
import com.dornerel.coreui.pantry.util.isNumber
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil

class MyListSyncProductUseCaseImpl(val myListSyncProductRepository: MyListSyncProductRepositoryImpl = MyListSyncProductRepositoryImpl(),
                                   private val myListSyncProductDataMapper: MyListSyncProductDataMapper = MyListSyncProductDataMapper()) :
    MyListSyncProductUseCase {

    companion object {
        // Set while the shopping list data sync is executing.
        private var syncMyShoppingListDataExecuting = false
    }

    /**
     * Unlike the sync flag, this flag is kept per instance.
     */
    private var xApiProcessCompleted: Boolean = false

    enum class ItemType(val stringValue: String) {
        FREE_FORM_TEXT("FFP"),
        ACTUAL_PRODUCT("PRD")
    }

    fun getXApiProcessCompleted() = xApiProcessCompleted

    fun setXApiProcessCompleted(xApiProcessCompleted: Boolean) {
        this.xApiProcessCompleted = xApiProcessCompleted
    }

    /**
     * Builds the request data model for the given request type and converts it to a JSON string
     */
    private fun getCustomListRequestData(listId: String, requestType: RequestType, itemIds: List<String>? = null, newName: String? = null): String? {
        // DELETE_CHECKED_ITEMS and DELETE_ALL_ITEMS serialize a one-element JSON array. The other
        // types serialize a single object.
        when(requestType){
            RequestType.DELETE_CHECKED_ITEMS -> {
                val data = listOf(MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).getStoreId(),
                    removeCheckedItems = true))
                val json = Gson().toJson(data)
                return json
            }

            // The delete request carries only removeLists, holding exactly this one listId.
            RequestType.DELETE_LIST -> {
                val removeListsList = mutableListOf<String>()
                removeListsList.add(listId)
                val data = MyListSyncCommonRequestModel(removeLists = removeListsList)
                val json = Gson().toJson(data)
                return json
            }

            RequestType.UNCHECK_ALL_ITEMS -> {
                val data = MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).getStoreId(),
                    uncheckAllListItems = true)
                val json = Gson().toJson(data)
                return json
            }

            RequestType.DELETE_ALL_ITEMS -> {
                val data = listOf(MyListSyncCommonRequestModel(
                    listId = listId,
                    PR_DEFAULT_LIST = Settings.GetSingltone().appBanner.hostName,
                    shopperUuid = UserPreferences(Settings.GetSingltone().appContext).getStoreId(),
                    deleteAllListItems = true))
                val json = Gson().toJson(data)
                return json
            }

            // Rename sends only listId and newName. A null newName is left out by Gson's default
            // settings.
            RequestType.RENAME_LIST -> {
                val data = MyListSyncCommonRequestModel(
                    listId = listId,
                    newName = newName)

                val json = Gson().toJson(data)
                return json
            }

            else -> return null
        }
    }

    private fun addItemsToRespectiveSection(
        dataList: List<BaseUiModel>?,
        itemList: MutableList<BaseUiModel>?,
        oosList: MutableList<BaseUiModel>,
        checkedList: MutableList<BaseUiModel>
    ) {
        dataList?.let { myListProducts ->
            for (item in myListProducts) {
                // Check if the item is "OUT_OF_STOCK"
                if (item is MyProductListUiModel && item.isItemOutOfStock) {
                    oosList.add(item)
                    // Check if the item is "CHECKED"
                } else if (item is MyListBaseUiModel && item.isSelected == 1) {
                    checkedList.add(item)
                } else {
                    // Add to itemList
                    itemList?.add(item)
                }
            }
        }
    }

    /**
     * This function segregates the items by CHECKED, OUT_OF_STOCK and the rest as UNCHECKED.
     * Based on this categorization we then sort items by latest first under OUT_OF_STOCK and UNCHECKED, and CHECKED items by earliest checked first.
     */
    fun sortProductsByMostRecent(
        shoppingList: List<BaseUiModel>?,
        dealsList: List<BaseUiModel>?
    ): Resource<MyListDataModel> {
        val tempSectionList: MutableList<BaseUiModel> = mutableListOf()
        val itemList: MutableList<BaseUiModel> = mutableListOf()
        val oosList: MutableList<BaseUiModel> = mutableListOf()
        val checkedList: MutableList<BaseUiModel> = mutableListOf()
        // Deal sections are merged in only when the first entry is a MyListUiModel, and every
        // entry is then cast to it. With a null shoppingList the merged list is null and no items
        // are sorted.
        if (!dealsList.isNullOrEmpty() && dealsList.first() is MyListUiModel) {
            val finalMyList = shoppingList?.toMutableList()
            for (item in dealsList) {
                finalMyList?.addAll((item as MyListUiModel).itemList)
            }
            // An item that is both out of stock and checked lands in the out-of-stock section,
            // because that test runs first.
            addItemsToRespectiveSection(finalMyList, itemList, oosList, checkedList)
        } else {
            addItemsToRespectiveSection(shoppingList, itemList, oosList, checkedList)
        }
        // Only regular items get non-numeric addedDate strings turned into timestamps.
        // Out-of-stock items keep their stored value.
        itemList.forEach { item ->
            if (item is MyListBaseUiModel) {
                val addedDate = item.addedDate
                if (addedDate != null && !addedDate.isNumber()) {
                    item.addedDate = addedDate.let { TimeUtil.formatDateToTimeStamp(it) }
                }
            }
        }

        // The margin is always the first entry, so the section list is never empty, even with no
        // items.
        tempSectionList.add(MyListMarginUiModel())
        //Sort by latest first
        if (oosList.isNotEmpty()) {
            // Each item is cast to MyListBaseUiModel here, so a section of two or more items must
            // hold only that type. Items with a null addedDate sort last.
            if (oosList.size > 1) oosList.sortByDescending { (it as MyListBaseUiModel).addedDate }
            tempSectionList.add(
                MyListUiModel(
                    "ITEM_OUT_OF_STOCK",
                    true,
                    oosList
                )
            )
        }
        //Sort by latest first
        if (itemList.size > 1) {
            itemList.sortByDescending { (it as MyListBaseUiModel).addedDate }
        }

        if (itemList.isNotEmpty()) {
            tempSectionList.add(
                MyListUiModel(
                    "EMPTY",
                    true,
                    itemList
                )
            )
        }

        if (checkedList.isNotEmpty()) {
            //Sort by earliest checked first
            val sortedList = checkedList.sortedBy { (it as MyListBaseUiModel).checkedDate }
            tempSectionList.add(MyListUiModel(
                "Checked",
                true,
                sortedList.toMutableList()
            ))
        }
        // This always reports success. Empty or null input yields just the margin and filter
        // pills.
        return Resource.success(MyListDataModel(myListSectionList = tempSectionList, myListFilterPillsUiModel = MyListFilterPillsUiModel()))
    }

    override suspend fun deleteCustomList(listId: String): Resource<MyListSyncDeleteListResponse> {
        // A null request only happens for a request type with no branch above, and it is reported
        // as the same delete error.
        val requestData = getCustomListRequestData(listId, RequestType.DELETE_LIST)
            ?: return Resource.error("myListDeleteListError", null, Throwable())
        val resource = myListSyncProductRepository.deleteCustomList(requestData)
        // Local rows are removed only after the server delete succeeds, so a failure leaves the
        // cached list intact.
        if (resource.status != Status.SUCCESS) return Resource.error("myListDeleteListError", null, Throwable())
        // The list's items are removed before the list row itself.
        myListSyncProductRepository.deleteItemsInListFromDB(listId)
        myListSyncProductRepository.deleteListsByListId(listOf(listId))
        return Resource.success(resource.data)
    }

    fun deleteMyListItemsWithPrimaryIds(primaryIds: List<Long>) {
        myListSyncProductRepository.deleteMyListItemsWithPrimaryIds(primaryIds)
    }

    fun deleteMyListItemsWithBPNs(bpnIds: List<String>) {
        myListSyncProductRepository.deleteMyListItemsWithBPNs(bpnIds)
    }

    private fun getFilteredList(itemArray: ArrayList<ListElement>): List<ListElement> {
        if (itemArray.isNotEmpty()) {
            // Above 200 entries the array is sorted in place by listName, descending, and the
            // first 200 are kept. Otherwise the same instance is returned unchanged.
            if (itemArray.size > 200) {
                if (itemArray.size > 1) itemArray.sortByDescending { it.listName }
                return itemArray.take(200)
            } else {
                return itemArray
            }
        } else {
            return itemArray
        }
    }

    override suspend fun isListLimitReached(maxNoOfLists: Int): Boolean {
        val allCustomLists = myListSyncProductRepository.getAllListsFromDb()
        // This counts cached lists only. A maxNoOfLists of zero or less always reports the limit
        // as reached.
        return allCustomLists.size >= maxNoOfLists
    }

    override suspend fun getCustomListsFromDB(): List<CustomListGetAllListV2Response.ListElement> {
        val myListsList: ArrayList<CustomListGetAllListV2Response.ListElement> = arrayListOf()
        val allCustomLists = myListSyncProductRepository.getAllListsFromDb()
        allCustomLists.forEach{ dbList ->
            val listId = dbList.listId
            // This issues one item query per cached list.
            val listItems = myListSyncProductRepository.fetchAllFromMyListSyncDB(listId)
            myListsList.add(
                CustomListGetAllListV2Response.ListElement(
                    listName = dbList.listName,
                    listType = if (dbList.isSecondaryList == true) "" else "primary",
                    listSize = listItems.size.toLong(),
                    listItems = myListSyncProductDataMapper.getCustomListItemsInfo(listItems),
                    listId = dbList.listId,
                    operation = if (dbList.isSecondaryList == true) "" else "primary"))
        }
        return myListsList
    }

    fun resetSyncExecuting() {
        syncMyShoppingListDataExecuting = false
    }
}
