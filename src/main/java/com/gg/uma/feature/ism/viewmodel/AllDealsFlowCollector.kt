/*
 * Collects deals resources from a flow. A successful result with data is cast to AllDealsUiModel,
 * turned into a deals contextual card and posted on the UI through doInUI. Every emission, failed
 * ones included, then ends the API-call timing and logs the deals component outcome.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.util.doInUI

import kotlinx.coroutines.flow.FlowCollector

class AllDealsFlowCollector<T>(private val viewModel: IsmViewModel) : FlowCollector<Resource<BaseUiModel>> {
    override suspend fun emit(resource: Resource<BaseUiModel>) {
        if (resource.status == Status.SUCCESS) {
            resource.data?.let {
                viewModel.doInUI {
                    viewModel.dealsData.value = viewModel.getDealsContextualCard( (it as AllDealsUiModel).data)
                }
            }
        }

        viewModel.ismAppDynamicsAnalyticsHelper.apiCallComplete()
        // This runs on every status; the success flag repeats the status check above.
        viewModel.ismComponentsAnalyticsTracker.logDealsComponentLoadingComplete(
            resource.status==Status.SUCCESS,
            NetworkUtil.getNetworkType(),
           resource.message)
    }
}
