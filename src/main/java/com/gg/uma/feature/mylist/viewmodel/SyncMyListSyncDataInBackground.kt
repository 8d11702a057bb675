/*
 * Runs MyListSyncHelper's shopping-list sync for the saved store and posts a generic error message
 * on failure. A shared BooleanRef makes sure the message is posted at most once.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.jvm.internal.Ref

internal suspend fun syncMyListSyncDataInBackground(viewModel: MyListViewModel, isErrorDialogShown: Ref.BooleanRef) {
    // A missing store id falls back to an empty string instead of skipping the sync.
    val response = MyListSyncHelper.syncShoppingListDataV2(
        viewModel.context, UserPreferences(
            Settings.GetSingltone().appContext
        ).storeId ?: ""
    )
    if (response != null) {
        if (response.status == DataWrapper.STATUS.FAILED) {
            // The flag is shared with syncMyListSyncDataWork, so only the first failure from
            // either path posts the message. postValue is used because this runs inside doInIo.
            if (!isErrorDialogShown.element) {
                isErrorDialogShown.element = true
                viewModel.errorMessageLiveData.postValue("Generic Error Action")
            }
        }
    }
}
