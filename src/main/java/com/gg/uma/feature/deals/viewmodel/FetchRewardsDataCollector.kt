/*
 * Forwards the rewards available from each successful emission to the rewards LiveData; a success
 * with null data changes nothing, and any other status logs and sets the generic error message.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.reward.Rewards
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FetchRewardsDataCollector(
    private val viewModel: DealsViewModel
) : FlowCollector<Resource<Rewards>> {

    override suspend fun emit(value: Resource<Rewards>) {
        if (value.status == Status.SUCCESS) {
            value.data?.let {
                viewModel._updateRewardsLiveData.value = it.rewardsAvailable
            }
        } else {
            LogAdapter.debug(
                "CoroutineScope",
                "ErrorFetchRewardsData",
                true
            )
            viewModel.errorMessageLiveData.value = "Generic Error Action"
        }
    }
}
