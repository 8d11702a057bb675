/*
 * Collects flow results for exclusive LTO data and routes them into FPViewModel. A SUCCESS
 * resource's data goes to publishLTOData. Any other status sets the generic error message and
 * clears isApiLoading.
 */
package com.gg.uma.feature.member.viewmodel

import android.util.Log
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

private class FetchExclusiveLtoCollector(
    private val viewModel: FPViewModel
) : FlowCollector<Resource<List<BaseUiModel>>> {

    override suspend fun emit(resource: Resource<List<BaseUiModel>>) {
        if (resource.status == Status.SUCCESS) {
            viewModel.publishLTOData(resource.data)
        } else {
            val errorMessage = "Generic Error Action"
            viewModel.errorMessageLiveData.value = errorMessage
            viewModel.isApiLoading.set(false)
        }
        // Logs the data for every emission, whatever its status.
        Log.d("getCompanionOffersFromCache", "${resource.data}")
    }
}
