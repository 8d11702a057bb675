package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel

/**
 * Updates the checked status of the given items, choosing the identifier to send from the first item,
 * then refreshes the list or reports the error.
 */
internal suspend fun MyListViewModel.updateMyListSyncItemCheckedStatus(
    dataModel: List<MyListBaseUiModel>,
    status: Int?
) {
    // Only the first item picks the branch. An empty list throws here. In the V2 branch every item
    // must be a MyListItemUiModel, or the cast below fails.
    val deleteResponse: Resource<*> = if (dataModel[0] is MyListItemUiModel && (dataModel[0] as com.gg.uma.feature.mylist.MyListItemUiModel).id.isNullOrEmpty()) {
        // V2 pattern - sends list of xApiShoppingListPrimaryId
        val request = dataModel.mapNotNull { (it as com.gg.uma.feature.mylist.MyListItemUiModel).xApiShoppingListPrimaryId }.toList()
        myListSyncProductUseCaseImpl.updateCheckedStatusV2(request, status)
    } else if (dataModel[0].itemId.isNullOrEmpty().not()) {
        // Regular pattern - use raw itemId
        val request = dataModel.map { it.itemId ?: "" }.toList()
        myListSyncProductUseCaseImpl.updateCheckedStatus(request, status)
    } else {
        // Regular pattern - use raw id
        val request = dataModel.map { it.id ?: "" }.toList()
        myListSyncProductUseCaseImpl.updateCheckedStatus(request, status)
    }

    if (deleteResponse.status == Status.SUCCESS) {
        // Passes true only when items were marked checked (status 1).
        fetchMyListSyncGetAllList(status == 1)
    } else {
        dismissMyListProgressDialog()
        // The list is refetched after a failure too, before the error message is set.
        fetchMyListSyncGetAllList()
        errorMessageLiveData.value = (deleteResponse.message ?: "Generic Error Action").toString()
    }
}
