/*
 * Deletes a selection of list-sync items on the server, keyed by the first selected model only.
 * When no id is found, it deletes locally instead. Otherwise it wraps the id in a bare sync
 * entity, builds a delete request and calls the use case. On failure it logs and posts an error
 * key. On success it also deletes by id through the use case. In both cases the selected models
 * are then removed on the main dispatcher.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MyListViewModelDeleteSelectedMyListSyncItem1 constructor(
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: MyListViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Precondition: dataModel must be non-empty, because only element 0 is read, and its id stands
     * for the whole selection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Free-form text entries are keyed by their id, other entries by their item id
        val _itemId =
            if (dataModel.get(0).itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) dataModel.get(
                0).id!! else dataModel.get(0).itemId

        // Free-form entries use id!!, which throws if id is null. Other entries may yield a null
        // itemId, which becomes an empty string here.
        val itemId: String = _itemId ?: ""
        // Example: a non-free-form entry with no itemId yields "", so no request is sent and the
        // deletion is handled locally.
        if (itemId.isEmpty()) {
            viewModel.deleteSelectedMyListSyncItemLocally(dataModel)
            return
        }
        // Entity carrying only the item id, used to build the delete request
        val list: ArrayList<MyListSyncEntity> = arrayListOf(MyListSyncEntity(null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            itemId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null))
        // If either the request builder or the use case returns null, the method ends without
        // posting anything or removing the items.
        MyListSyncRepositoryHelper().createDeleteItemRequestData(list)?.let { requestItem ->
            viewModel.myListSyncProductUseCaseImpl.deleteItemMyListSync(requestItem)
                ?.let { result ->
                    if (result.status !== Status.SUCCESS) {
                        LogAdapter.error(MyListViewModel.TAG,
                            Util.formatLog(MyListViewModel.ADDITIONAL_TAG, result.errorCode, result.message),
                            true)
                        // The error key is posted before the removal step, so the selected models
                        // still disappear from the list on failure.
                        viewModel.errorMessageLiveData.postValue("mylistDeleteError")
                        withContext(Dispatchers.Main,
                            MyListViewModelDeleteSelectedMyListSyncItemRemoveOnFailure(dataModel, viewModel))
                    } else {
                        viewModel.myListSyncProductUseCaseImpl.deleteMyListItems(listOf(itemId))
                        withContext(Dispatchers.Main,
                            MyListViewModelDeleteSelectedMyListSyncItemRemoveOnSuccess(dataModel, viewModel))
                        // On the success path, the update flag is posted after the main-dispatcher
                        // removal finishes. The failure path posts it inside its own removal step.
                        viewModel._listSyncUpdated.postValue(true)
                    }
                }
        }
    }
}
