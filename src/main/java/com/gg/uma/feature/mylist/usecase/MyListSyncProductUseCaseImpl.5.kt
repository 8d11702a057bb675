package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyListSyncProductUseCaseImpl(
    val myListSyncProductRepository: MyListSyncProductRepositoryImpl
) : MyListSyncProductUseCase {

    override suspend fun syncCustomListData(
        storeId: String?,
        logging: Boolean,
        isForceRefresh: Boolean,
        listId: String
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        // One-shot flag: the first call after it is set skips the sync, reports success and resets
        // it.
        if (Constants.isFromMealPlanSDK) {
            Constants.isFromMealPlanSDK = false
            return@withContext DataWrapper(null, DataWrapper.STATUS.SUCCESS)
        }
        val syncStatus =
            syncXAPICustomListWithServer(storeId, logging, isForceRefresh, listId)
        if (syncStatus?.status == DataWrapper.STATUS.FAILED) {
            // A failure without a message yields no result
            return@withContext syncStatus?.message?.let {
                DataWrapper(null, DataWrapper.STATUS.FAILED, it)
            }
        }
        // A null sync status also counts as success.
        DataWrapper(null, DataWrapper.STATUS.SUCCESS)
    }

    suspend fun fetchCustomListItemsData(
        storeId: String? = null,
        logging: Boolean = false,
        listId: String
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        // The flag lives in the companion object, so it is shared by every instance; a second
        // caller gets null instead of waiting.
        if (syncMyShoppingListDataExecuting) {
            return@withContext null
        } else {
            syncMyShoppingListDataExecuting = true
            val result = getAllItemsCustomListSync(true,listId)
            syncMyShoppingListDataExecuting = false
            if (result.status == Status.SUCCESS) {
                DataWrapper(result, DataWrapper.STATUS.SUCCESS)
            } else if (result.status == Status.ERROR && result.data == null && result.errorCode == 204) {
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

    }

    private suspend fun syncXAPICustomListWithServer(
        storeId: String? = null,
        logging: Boolean = false,
        isForceRefresh: Boolean = true,
        listId: String
    ): DataWrapper<out Any?>? = withContext(Dispatchers.IO) {
        if (syncMyShoppingListDataExecuting) {
            return@withContext null
        } else {
            syncMyShoppingListDataExecuting = true
            val dbItems = myListSyncProductRepository.getAllItemByListId(listId)
            val dataWrappers = ArrayList<DataWrapper<*>>()
            // Add, update and delete run concurrently; results are collected in that order and
            // null results are dropped.
            val addItemsDeferred = async { addItems(dbItems, this@MyListSyncProductUseCaseImpl,listId) }
            val updateItemsDeferred =
                async { updateItems(dbItems, this@MyListSyncProductUseCaseImpl,listId) }
            val deleteItemsDeferred =
                async { deleteItems(dbItems, this@MyListSyncProductUseCaseImpl) }

            addItemsDeferred.await()?.let { dataWrappers.add(it) }
            updateItemsDeferred.await()?.let { dataWrappers.add(it) }
            deleteItemsDeferred.await()?.let { dataWrappers.add(it) }

            if (dataWrappers.isNotEmpty()) {
                val wrapper = checkApiStatus(dataWrappers.toTypedArray())
                if (isForceRefresh && wrapper.status == DataWrapper.STATUS.SUCCESS) {
                    // Clear the flag before fetching, because fetchCustomListItemsData checks the
                    // same flag and would return null if it were still set.
                    syncMyShoppingListDataExecuting = false
                    val getItemsResult = fetchCustomListItemsData(storeId, logging, listId)
                    // A null fetch result, such as when another sync holds the flag, falls back to
                    // getShoppingList.
                    val getItemsResultData = getItemsResult?.data ?: getShoppingList()
                    DataWrapper(getItemsResultData, DataWrapper.STATUS.SUCCESS)
                } else {
                    syncMyShoppingListDataExecuting = false
                    DataWrapper(getShoppingList(), wrapper.status ?: DataWrapper.STATUS.SUCCESS)
                }
            } else {
                // Clear the flag before fetching for the same reason; an empty list means none of
                // add, update or delete returned a result.
                syncMyShoppingListDataExecuting = false
                fetchCustomListItemsData(storeId, logging, listId)
            }
        }
    }
    companion object {
        // Guards against running more than one shopping list sync at a time
        private var syncMyShoppingListDataExecuting = false
    }
}
