/*
 * Performs a full list sync. It marks progress as loading, starts the helper sync on an IO job,
 * and in parallel awaits the use case's shopping-list sync. When that sync returns, it marks
 * progress as done and can reload the cached lists. On a failed response it also dismisses the
 * progress dialog, logs the error and posts a message once. The BooleanRef is shared with the
 * background sync. Finally it clears the loading flag and refreshes the dismissible banner.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import kotlin.jvm.internal.Ref

internal suspend fun syncMyListSyncDataWork(
    viewModel: MyListViewModel,
    forceRefresh: Boolean,
    isErrorDialogShown: Ref.BooleanRef,
    shouldFetchCachedData: Boolean
) {
    viewModel._apiProgressLiveData.value = Resource.loading(null)
    // A forced refresh never raises _isApiLoading, but the flag is still set to false at the end.
    if (!forceRefresh)
        viewModel._isApiLoading.value = true
    // The background sync runs at the same time as the sync below. Its job is kept in
    // syncMyListApiJob.
    viewModel.syncMyListApiJob = viewModel.doInIo {
        syncMyListSyncDataInBackground(viewModel, isErrorDialogShown)
    }
    Constants.isFromMealPlanSDK = false
    viewModel.myListSyncProductUseCaseImpl.resetSyncExecuting()
    // Only the store id and the refresh flag are passed; the other options keep their defaults
    val response = viewModel.myListSyncProductUseCaseImpl.syncMyListShoppingListData(
        UserPreferences(
            Settings.GetSingltone().appContext
        ).storeId ?: "", isForceRefresh = forceRefresh
    )
    // Progress is set to success whatever the outcome, so the loading state ends even when the
    // sync fails.
    viewModel._apiProgressLiveData.value = Resource.success(null)
    // Cached lists are reloaded even when the response is null or failed.
    if (shouldFetchCachedData)
        viewModel.fetchMyListSyncGetAllList()
    if (response != null) {
        if (response.status == DataWrapper.STATUS.FAILED) {
            viewModel._apiProgressLiveData.value=Resource.success(null)
            viewModel.dismissMyListProgressDialog()
            LogAdapter.error(MyListViewModel.TAG, "Sync ${response.errorCode} ${response.message}")
            // Checks the same flag as the background sync, so two failures from the two paths
            // still show one message.
            if (!isErrorDialogShown.element) {
                isErrorDialogShown.element = true
                viewModel.errorMessageLiveData.postValue("Generic Error Action")
            }
        }
    }
    // Reached after both successful and failed responses, so the loading flag is lowered in both
    // cases.
    viewModel._isApiLoading.value = false
    viewModel.setDismissibleBanner()
}
