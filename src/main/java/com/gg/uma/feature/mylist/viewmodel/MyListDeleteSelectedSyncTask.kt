/*
 * Deletes list items on the server and then locally, reporting the outcome through the view model.
 * In delete-all mode the ids come from every stored sync row; otherwise they come from the given
 * UI models. A delete request built from those ids is sent first. Only a SUCCESS response deletes
 * the local rows and removes each given model from the list on the main thread. Whenever a
 * response arrives, the sync-updated flag is posted as true.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyListDeleteSelectedSyncTask(
    private val isDeleteAll: Boolean,
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: MyListViewModel
) {

    /*
    Free-form items are identified by "id", all other items by "itemId".
     */
    suspend fun deleteSelected() {
        // Both lists are filled in step: deleteItemIdList drives the local deletion, and
        // selectedItems drives the server request.
        val deleteItemIdList = ArrayList<String>()
        val selectedItems = ArrayList<MyListSyncEntity>()

        if (isDeleteAll) {

            val items =viewModel. myListSyncProductRepositoryImpl.getAllMyListSyncData()
            items?.forEach {
                // A missing id becomes an empty string, which is still sent and deleted like any
                // other id.
                val itemId: String = it.itemId ?: ""
                val entity = MyListSyncEntity(
                    itemId = itemId
                )
                selectedItems.add(entity)
                deleteItemIdList.add(itemId)
            }
        } else {
            // For example, a free-form text item with id "a" and itemId "b" contributes "a", while
            // any other item type would contribute "b".
            dataModel.forEach {
                val itemId =
                    if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                        it.id ?: ""
                    } else {
                        it.itemId ?: ""
                    }
                val entity = MyListSyncEntity(
                    itemId = itemId
                )
                selectedItems.add(entity)
                deleteItemIdList.add(itemId)
            }
        }

        val deleteItemRequestData = MyListSyncRepositoryHelper().createDeleteItemRequestData(selectedItems)
        // If no request could be built, resource stays null and the method ends without posting
        // the flag, an error or a dialog dismissal.
        val resource = deleteItemRequestData?.let {
            viewModel.myListSyncProductUseCaseImpl.deleteItemMyListSync(deleteItemRequestData)
        }

        resource?.let {
            if (it.status == Status.SUCCESS) {
                // Local rows are deleted only after the server confirms, so a failed request
                // leaves local data untouched.
                viewModel.myListSyncProductUseCaseImpl.deleteMyListItems(deleteItemIdList)
                withContext(Dispatchers.Main) {
                    // Only the models passed in are removed here, including in delete-all mode,
                    // where the ids came from storage instead.
                    dataModel.forEach {
                        viewModel.removeItemFromMyList(it)
                    }
                }
                viewModel._listSyncUpdated.postValue(true)
            } else {
                // Only this failure path dismisses the progress dialog within this method.
                viewModel.dismissMyListProgressDialog()
                LogAdapter.error(
                    MyListViewModel.TAG,
                    Util.formatLog(MyListViewModel.ADDITIONAL_TAG, it.errorCode, it.message), true
                )
                // postValue is used because this code may run off the main thread; the posted text
                // is a key, not the server message.
                viewModel.errorMessageLiveData.postValue("mylistDeleteError")

                viewModel._listSyncUpdated.postValue(true)
            }

        }
    }
}
