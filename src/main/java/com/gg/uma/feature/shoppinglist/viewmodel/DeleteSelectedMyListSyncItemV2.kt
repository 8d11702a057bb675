/*
 * Deletes several list items, or every synced item, through the sync service in a single request.
 * Ids and sync entities are built together, so itemsIds matches the request entries one for one.
 * On success the same ids are deleted locally, and each model in dataModel is removed from the
 * view model on the main thread. A failure dismisses the progress dialog and posts an error key,
 * and both outcomes post _listSyncUpdated. A null request or null response returns without posting
 * anything.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteSelectedMyListSyncItemV2(
    private val isDeleteAll: Boolean,
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: ShoppingListViewModel,
) {

    suspend fun run() {
        val itemsIds = mutableListOf<String>()
        val syncEntities = mutableListOf<MyListSyncEntity>()
        if (!isDeleteAll) {
            dataModel.forEach { dataModel ->
                val myItemId =
                    if (dataModel.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                        // Missing ids become empty strings and are still added to the request
                        // rather than skipped.
                        dataModel.id.orEmpty()
                    } else {
                        dataModel.itemId.orEmpty()
                    }
                syncEntities.add(
                    MyListSyncEntity(
                        itemId = myItemId,
                        listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                            viewModel.shoppingListDataModel?.listId else null,
                    ),
                )
                itemsIds.add(myItemId)
            }
        } else {
            // Delete-all ignores dataModel when building the request and takes ids from every
            // stored sync row instead; a null result leaves both lists empty.
            val allSyncData =
                viewModel.myListSyncProductRepositoryImpl.getAllMyListSyncData()
            allSyncData?.forEach { sync ->
                val myItemId = sync.itemId.orEmpty()
                syncEntities.add(
                    MyListSyncEntity(
                        itemId = myItemId,
                        listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                            viewModel.shoppingListDataModel?.listId else null,
                    ),
                )
                itemsIds.add(myItemId)
            }
        }

        // Example: two selected products with itemIds a and b give one request with two entities
        // and itemsIds [a, b].
        val request =
            MyListSyncRepositoryHelper().createDeleteItemRequestData(myListData = syncEntities)
                ?: return
        val response =
            viewModel.myListSyncProductUseCaseImpl.deleteItemMyListSync(request) ?: return

        when (response.status) {
            Status.SUCCESS -> {
                viewModel.myListSyncProductUseCaseImpl.deleteMyListItems(itemsIds)
                // removeItemFromMyList runs on Main here, and even in delete-all mode it walks
                // dataModel, so only the models passed in are removed from view model state.
                withContext(Dispatchers.Main) {
                    dataModel.forEach { dataModel ->
                        viewModel.removeItemFromMyList(dataModel)
                    }
                }
                viewModel._listSyncUpdated.postValue(true)
            }

            else -> {
                viewModel.dismissMyListProgressDialog()
                LogAdapter.error(
                    ShoppingListViewModel.TAG, Util.formatLog(
                        "MyListResponse", response.errorCode, response.message
                    ), true
                )
                viewModel.errorMessageLiveData.postValue("mylistDeleteError")
                viewModel._listSyncUpdated.postValue(true)
            }
        }
    }
}
