package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * V2 pattern — sends list of IDs (itemId or id based on itemType) to update their checked status.
 * Extension function on MyListViewModel for the V2 checked item flow.
 */
internal suspend fun MyListViewModel.updateMyListSyncItemCheckedStatusV2(
    dataModel: List<MyListBaseUiModel>,
    status: Int?
): Unit = coroutineScope {
    val request = dataModel.map {
        // Free-form text entries are sent by id and all others by itemId. A missing value becomes
        // an empty string, so the request keeps one entry per item.
        val validId = if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) it.id ?: "" else it.itemId ?: ""
        validId
    }
    // Awaited at once, so the result check below always sees the finished update.
    val deleteResponse = async {
        myListSyncProductUseCaseImpl.updateCheckedStatus(request, status)
    }.await()

    if (deleteResponse.status == Status.SUCCESS) {
        syncMyListSyncData(true, true)
    } else {
        dismissMyListProgressDialog()
        errorMessageLiveData.value = (deleteResponse.message ?: "Generic Error Action").toString()
    }
}
