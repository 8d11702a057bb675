/*
 * Removes one product from the synced list and reports a failed removal through the view model's
 * error LiveData.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.mylist.repository.MyListSyncProductRepository
import com.dornerel.core.component.data.DataWrapper

internal suspend fun deleteFromProductList(bpnId: String, viewModel: SearchEntryViewModel) {
    val response = (viewModel.myListSyncProductRepository as MyListSyncProductRepository)
        .deleteBPNToMyListSync(listOf(bpnId), false)
    // A null response is not treated as a failure, so nothing is posted.
    if (response?.status == DataWrapper.STATUS.FAILED) {
        viewModel.errorHandlerForListSyncAPILiveData.postValue(response?.message ?: "Generic Error Action")
    }
}
