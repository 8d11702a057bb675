/*
 * Handles a failed FP credits and perks fetch by setting FPViewModel's generic error message and
 * clearing isApiLoading, matching the collector's non-success path.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.FlowCollector

private class FetchFpCreditsAndPerksErrorHandler(
    private val viewModel: FPViewModel
) {
    suspend fun invoke(
        collector: FlowCollector<Resource<List<BaseUiModel>>>,
        throwable: Throwable
    ) {
        val errorMessage = "Generic Error Action"
        viewModel.errorMessageLiveData.value = errorMessage
        viewModel.isApiLoading.set(false)
    }
}
