/*
 * Callable handler for a list-update status: it detaches the delete-response observers, reloads
 * the synced list from the database, then reports the outcome.
 */
package com.gg.uma.base.ui

import androidx.lifecycle.LifecycleOwner

import com.dornerel.core.component.data.DataWrapper

internal class AddToProductListResponseHandler(
    private val activity: BaseActivity,
    private val onResponse: (Boolean) -> Unit
) : (DataWrapper.STATUS) -> Unit {
    override fun invoke(status: DataWrapper.STATUS): Unit = with(activity) {
        viewModel.deleteMyListResponseLiveData.removeObservers(this as LifecycleOwner)
        viewModel.fetchMyListSyncProductListFromDB()
        // Only SUCCESS maps to true; any other status reports false.
        onResponse(status == DataWrapper.STATUS.SUCCESS)
    }
}
