/*
 * Collects flow results for FP credits and perks. A SUCCESS resource's data goes to
 * arrangeFPPerksAndCredits on the view model. Any other status sets the generic error message and
 * clears isApiLoading.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

private class FetchFpCreditsAndPerksCollector(
    private val viewModel: FPViewModel
) : FlowCollector<Resource<List<BaseUiModel>>> {

    override suspend fun emit(resource: Resource<List<BaseUiModel>>) {
        if (resource.status == Status.SUCCESS) {
            viewModel.arrangeFPPerksAndCredits(resource.data)
        } else {
            val errorMessage = "Generic Error Action"
            viewModel.errorMessageLiveData.value = errorMessage
            viewModel.isApiLoading.set(false)
        }
    }
}
