/*
 * Collects the result of deleting the selected list items. An error status logs the failure and
 * publishes a fixed error key. Any other status refreshes the clipped-deals count when that
 * feature is enabled, removes each given model from the list, starts a resync, and posts that all
 * items were removed.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.flow.FlowCollector

internal class MyListViewModelDeleteSelectedListItem11 constructor(
    private val viewModel: MyListViewModel,
    private val dataModel: List<MyListBaseUiModel>,
) : FlowCollector<Resource<Void?>> {

    override suspend fun emit(value: Resource<Void?>) {
        if (value.status == Status.ERROR) {
            LogAdapter.error(MyListViewModel.TAG,
                Util.formatLog(MyListViewModel.ADDITIONAL_TAG,
                    value.errorCode,
                    value.message),
                true)
            viewModel.errorMessageLiveData.value = "mylistDeleteError"
        } else {
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                viewModel.getClippedDealsCount(value.data as? List<Nothing>)
            }
            for (i in dataModel) {
                viewModel.removeItemFromMyList(i)
            }
            // The resync is started only after every model has been removed locally, and it runs
            // through doInIo.
            viewModel.doInIo(MyListViewModelDeleteSelectedListItemResync(viewModel))
            viewModel.allItemsRemoved.postValue(true)
        }
    }
}
