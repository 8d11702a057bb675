/*
 * Deletes one list item through the sync service and then reloads the list from the local
 * database. Only the first entry of dataModel is used, so the list must not be empty. Building the
 * request, calling the service and deleting local rows happen in that order inside run, which
 * suspends and must be called from a coroutine. Every outcome except the early returns posts
 * _listSyncUpdated, so observers learn that the sync attempt finished.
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

class DeleteSelectedMyListSyncItem(
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: ShoppingListViewModel,
) {
    suspend fun run() {
        val myItemId =
            if (dataModel[0].itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                // Free-form text items are keyed by id, which must be non-null here; all other
                // item types use itemId.
                dataModel[0].id!!
            } else {
                dataModel[0].itemId.orEmpty()
            }

        if (myItemId.isEmpty()) {
            // An empty id means nothing is sent, and observers receive no update either.
            return
        }
        // listId is sent only when custom lists are enabled; otherwise the entity carries null.
        val myListSync = arrayListOf<MyListSyncEntity>().apply {
            add(
                MyListSyncEntity(
                    itemId = myItemId,
                    listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                        viewModel.shoppingListDataModel?.listId else null,
                ),
            )
        }

        val request =
            MyListSyncRepositoryHelper().createDeleteItemRequestData(myListData = myListSync)
                ?: return
        val response =
            viewModel.myListSyncProductUseCaseImpl.deleteItemMyListSync(request) ?: return

        when (response.status) {
            Status.SUCCESS -> {
                val deletedIds = listOf(myItemId)
                // Local rows are removed only after the server accepts the delete, so the reload
                // below no longer contains the item.
                viewModel.myListSyncProductUseCaseImpl.deleteMyListItems(deletedIds)
                if (viewModel.isFromAllList) {
                    viewModel.fetchDealsAndProductsFromDB()
                } else {
                    viewModel.fetchListFromDB()
                }
                viewModel._listSyncUpdated.postValue(true)
            }
            else -> {
                LogAdapter.error(
                    ShoppingListViewModel.TAG, Util.formatLog(
                        "MyListResponse", response.errorCode, response.message
                    ), true
                )
                // Local rows were not deleted on this path, so the reload below shows the list as
                // it is still stored.
                viewModel.errorMessageLiveData.postValue("myListSyncDeleteError")
                if (viewModel.isFromAllList) {
                    viewModel.fetchDealsAndProductsFromDB()
                } else {
                    viewModel.fetchListFromDB()
                }
                viewModel._listSyncUpdated.postValue(true)
            }
        }
    }
}
