/*
 * Syncs a custom shopping list from the server and then reloads list data from the local database.
 * For the all-list view, it first starts a separate IO job that syncs shopping list data and
 * fetches store aisles. It then resets and runs the custom-list sync, reloads from the database
 * and reports a failure. Finally it waits half a second and checks for a tooltip. Both failure
 * checks share one BooleanRef, so at most one generic error message is posted per flag.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

internal suspend fun runSyncCustomListFromServer(
    model: ShoppingListViewModel,
    isFromAllList: Boolean,
    isErrorDialogShown: Ref.BooleanRef,
    isChecked: Boolean
) {
    if (isFromAllList) {
        // The returned job is kept in syncMyListApiJob.
        model.syncMyListApiJob = model.doInIo {
            val resCoupons =
                MyListSyncHelper.syncShoppingListDataV2(
                    Settings.GetSingltone().getAppContext(),
                    UserPreferences(Settings.GetSingltone().getAppContext()).storeId ?: ""
                )
            model.shoppingListUseCase.fetchStoreAislesV2()
            // Because && short-circuits, the flag is claimed only when this sync actually failed.
            if (resCoupons?.status == DataWrapper.STATUS.FAILED && claimErrorDialog(isErrorDialogShown)) {
                model.errorMessageLiveData.postValue("Generic Error Action")
            }
        }

    }
    //api call backend for custom list data
    model.myListSyncProductUseCaseImpl.resetSyncExecuting()
    var shoppingListData = model.myListSyncProductUseCaseImpl.syncCustomListData(
        UserPreferences(Settings.GetSingltone().getAppContext()).storeId,
        isCustomList = true,
        listId = model.shoppingListDataModel?.listId!!
    )
    // The database reload runs whether the sync succeeded or failed. The all-list view reloads
    // deals and products, and otherwise only the current list is reloaded by its id.
    if (isFromAllList) {
        model.fetchDealsAndProductsFromDB(isChecked)
    } else {
        model.fetchListFromDB(isChecked, model.shoppingListDataModel?.listId)
    }
    // A null result is not treated as a failure, so no dialog dismissal or message happens here.
    if (shoppingListData?.status == DataWrapper.STATUS.FAILED) {
        model.dismissMyListProgressDialog()
        LogAdapter.error(ShoppingListViewModel.TAG, "Sync ${shoppingListData.errorCode} ${shoppingListData.message}")
        if (claimErrorDialog(isErrorDialogShown)) {
            model.errorMessageLiveData.postValue("Generic Error Action")
        }
    }
    // delay suspends the coroutine for 500 ms without blocking a thread.
    delay(500L)
    model.checkForToolTip()
}

/**
 * Test-and-set under the flag's monitor: the first caller sees false, sets it and gets true, and
 * every later caller gets false.
 */
private fun claimErrorDialog(flag: Ref.BooleanRef): Boolean = synchronized(flag) {
    if (flag.element) {
        false
    } else {
        flag.element = true
        true
    }
}
