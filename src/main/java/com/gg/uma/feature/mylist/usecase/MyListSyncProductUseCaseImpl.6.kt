package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListSyncProductCardUIModel
import com.gg.uma.feature.mylist.model.ListElement
import com.gg.uma.feature.mylist.model.MyListSyncCreateListRequestModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyListSyncProductUseCaseImpl(val myListSyncProductRepository: MyListSyncProductRepositoryImpl) : MyListSyncProductUseCase {

    companion object {
        /**
         * Shared by every instance through the companion object, so one sync or fetch at a time
         * across all use cases. A second caller gets null instead of waiting.
         */
        private var syncMyShoppingListDataExecuting: Boolean = false
    }

    /**
     * Syncs through the XAPI shopping list when an id is set, otherwise fetches the shopping list data.
     * Returns a success wrapper without data on success, or a failed wrapper carrying the error message.
     */
    internal suspend fun callSyncProcess(storeId: String?, logging: Boolean, isForceRefresh: Boolean): DataWrapper<*>? {
        return withContext(Dispatchers.IO) {
            // A non-empty id selects the add, update and delete push instead of a plain fetch.
            if (Constants.XAPIShoppingListId.isNotEmpty()) {
                return@withContext syncXAPIShoppingListWithServer(storeId, logging, isForceRefresh)
            }
            val result = fetchMyListSyncShoppingListData(storeId, logging)
            if (result?.status == DataWrapper.STATUS.SUCCESS) {
                return@withContext DataWrapper(null, DataWrapper.STATUS.SUCCESS)
            }
            // Yields null when the fetch was skipped as busy or the failure had no message.
            result?.message?.let { DataWrapper(result, DataWrapper.STATUS.FAILED, it) }
        }
    }

    /**
     * Loads all lists; when the server answers 204 without data, a new list is created instead.
     */
    suspend fun fetchMyListSyncShoppingListData(storeId: String? = null, logging: Boolean = false): DataWrapper<*>? {
        return withContext(Dispatchers.IO) {
            if (syncMyShoppingListDataExecuting) return@withContext null // it may Already in processing
            syncMyShoppingListDataExecuting = true
            val resource = getAllListMyListSync(false, true)
            syncMyShoppingListDataExecuting = false
            when (resource.status) {
                Status.SUCCESS -> DataWrapper(resource, DataWrapper.STATUS.SUCCESS)
                Status.ERROR -> {
                    // A 204 with no data means the user has no list yet, so a default list is
                    // created.
                    if (resource.data == null && resource.errorCode == 204) {
                        val createResult = launchCreateListFlow(storeId, logging)
                        if (createResult.status == DataWrapper.STATUS.SUCCESS) {
                            DataWrapper(createResult, DataWrapper.STATUS.SUCCESS)
                        } else {
                            DataWrapper(createResult, DataWrapper.STATUS.FAILED, "myListSyncCreateError")
                        }
                    } else {
                        DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncGetAllError")
                    }
                }
                else -> DataWrapper(null, DataWrapper.STATUS.FAILED, "myListSyncGetAllError")
            }
        }
    }

    private suspend fun launchCreateListFlow(storeId: String? = null, logging: Boolean): DataWrapper<out MyListSyncProductCardUIModel> {
        return withContext(Dispatchers.IO) {
            myListSyncProductRepository.createList(createRequestData(), storeId)
        }
    }

    /**
     * Builds the JSON body for creating a list; a given name creates a secondary list.
     */
    private fun createRequestData(listName: String? = null): String {
        val list = ArrayList<ListElement>()
        val model = MyListSyncCreateListRequestModel()
        // A null or empty name builds the primary list. launchCreateListFlow passes no name, so it
        // always creates that list.
        if (listName.isNotNullOrEmpty()) {
            model.listName = listName
            model.secondaryList = true
            model.listContent = "my-list"
        } else {
            model.listName = "my-list"
            model.listContent = "my-list"
            model.shortDesc = "List contains daily essentials"
            model.listItems = getFilteredList(list)
        }
        return Gson().toJson(model)
    }

    /**
     * Sends the locally pending added, updated and deleted items to the server in parallel,
     * then returns the refreshed shopping list.
     */
    private suspend fun syncXAPIShoppingListWithServer( storeId: String?=null, logging:Boolean = false, isForceRefresh: Boolean = true): DataWrapper<*>?{
        return withContext(Dispatchers.IO) {
            if (syncMyShoppingListDataExecuting) return@withContext null // it may Already in processing
            syncMyShoppingListDataExecuting = true
            val syncData = myListSyncProductRepository.getAllMyListSyncData()
            val addDeferred = async { addItems(syncData) }
            val updateDeferred = async { updateItems(syncData) }
            val deleteDeferred = async { deleteItems(syncData) }
            val apiCallsStatus = mutableListOf<DataWrapper<*>>()
            // Awaited one by one, but the three calls already run concurrently. Null results are
            // left out, and if all are null the full fetch below runs instead.
            addDeferred.await()?.let { apiCallsStatus.add(it) }
            updateDeferred.await()?.let { apiCallsStatus.add(it) }
            deleteDeferred.await()?.let { apiCallsStatus.add(it) }
            if (apiCallsStatus.isNotEmpty()) {
                val statusClass: DataWrapper<*> = checkApiStatus(apiCallsStatus.toTypedArray())
                // A local-only result is returned when no forced refresh is asked for or any of
                // the calls did not succeed. A null combined status counts as success.
                if (!isForceRefresh || statusClass.status != DataWrapper.STATUS.SUCCESS) {// We don't want to force the call
                    // Cleared here too, since this branch returns without reaching the later
                    // resets.
                    syncMyShoppingListDataExecuting = false
                    val apiData = getShoppingList()
                    return@withContext DataWrapper(apiData, statusClass.status ?: DataWrapper.STATUS.SUCCESS)
                }
                // The flag must be cleared before calling fetchMyListSyncShoppingListData, which
                // checks the same flag and would otherwise return null at once.
                syncMyShoppingListDataExecuting = false
                val refreshData = fetchMyListSyncShoppingListData(storeId, logging) // One Fresh Data Sync with server data modified in local db
                // Falls back to the local list when the fetch returned null (busy) or carried no
                // data.
                return@withContext DataWrapper(refreshData ?.data?: getShoppingList(), DataWrapper.STATUS.SUCCESS)
            }
            syncMyShoppingListDataExecuting = false
            val refreshData = fetchMyListSyncShoppingListData(storeId, logging) // One Fresh Data Sync with server data modified in local db
            return@withContext refreshData
        }
    }

}
