/*
 * Syncs the shopping list with the server, then reloads it from the local database. For the
 * all-lists view it also starts a separate IO job that syncs through MyListSyncHelper and fetches
 * store aisles. The main path resets the use case's executing state, runs its own sync, reloads
 * data and reports failure. Both paths check and set isErrorDialogShown, so a failure skips
 * posting once one is recorded.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// isErrorDialogShown is shared with the background sync job so the error is posted only once
private suspend fun syncShoppingListFromServerTask(
    isFromAllList: Boolean,
    model: ShoppingListViewModel,
    isErrorDialogShown: Ref.BooleanRef,
    isChecked: Boolean,
    isFromEntryScreen: Boolean
) {
    if (isFromAllList) {
        // The job is kept in syncMyListApiJob and nothing here waits on it, so the reload below
        // may run before it finishes.
        model.syncMyListApiJob = model.doInIo {

            val response =
                MyListSyncHelper.syncShoppingListDataV2(
                    Settings.GetSingltone().getAppContext(),
                    UserPreferences(Settings.GetSingltone().getAppContext()).storeId ?: ""
                )
            // Aisles are fetched whatever the sync status was.
            model.shoppingListUseCase.fetchStoreAislesV2()

            response?.run {
                if (status == DataWrapper.STATUS.FAILED) {
                    if (!isErrorDialogShown.element) {
                        isErrorDialogShown.element = true
                        model.errorMessageLiveData.postValue("Generic Error Action")
                    }
                }
            }
        }
    }

    // Cleared before syncing so this run starts from a reset executing state.
    model.myListSyncProductUseCaseImpl.resetSyncExecuting()
    val response =
        model.myListSyncProductUseCaseImpl.syncMyListShoppingListData(
            UserPreferences(Settings.GetSingltone().getAppContext()).storeId ?: "",
            isDoingAddOperation = true
        )

    // The reload runs even when the sync failed, so local data is shown either way.
    if (isFromAllList) {
        model.fetchDealsAndProductsFromDB(isChecked)
    } else {
        model.fetchListFromDB(isChecked)
    }

    response?.run {
        if (this.status == DataWrapper.STATUS.FAILED) {
            // On failure the progress dialog is dismissed and the code and message are logged,
            // even when an error was already posted.
            model.dismissMyListProgressDialog()
            LogAdapter.error(ShoppingListViewModel.TAG, "Sync ${this.errorCode} ${this.message}")
            if (!isErrorDialogShown.element) {
                isErrorDialogShown.element = true
                model.errorMessageLiveData.postValue("Generic Error Action")
            }
        }
    }
    if (isFromEntryScreen) {
        model.fetchQuickAddData()
    }
    // checkForToolTip runs 500 ms after the reload calls return.
    delay(500)
    model.checkForToolTip()
}
