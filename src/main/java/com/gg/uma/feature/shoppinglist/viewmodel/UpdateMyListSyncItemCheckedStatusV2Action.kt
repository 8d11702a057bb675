/*
 * Sends the checked status for a batch of list items. On success it reloads the list from the
 * server, and on failure it clears the progress dialog and reports an error.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updateMyListSyncItemCheckedStatusV2Action(
    viewmodel: ShoppingListViewModel,
    dataModel: List<MyListBaseUiModel>,
    status: Int?
) {
    // Free-form text items are keyed by id and all others by itemId. Null keys become empty
    // strings, so the id list stays the same length and order as dataModel.
    val syncItemIdList = dataModel.map { item ->
        if (item.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) item.id.orEmpty()
        else item.itemId.orEmpty()
    }

    // Starting async and awaiting it at once suspends this call until the status result arrives. A
    // null result is treated the same as a failure below.
    val result = async { myListSyncItemCheckedStatusV2Status(viewmodel, ArrayList(syncItemIdList), status) }.await()
    if (result?.status == Status.SUCCESS) {
        // The feature flag chooses between the custom list sync and the shopping list sync. Both
        // keep the view model's current isFromAllList setting.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled())
            viewmodel.syncCustomListFromServer(isFromAllList = viewmodel.isFromAllList)
        else
            viewmodel.syncShoppingListFromServer(isFromAllList = viewmodel.isFromAllList)

    } else {
        // When the result or its message is null, the fixed fallback text is posted. postValue
        // lets this run off the main thread.
        viewmodel.dismissMyListProgressDialog()
        viewmodel.errorMessageLiveData.postValue(result?.message ?: "Generic Error Action")
    }
}
