/*
 * Declares a suspending call that sends a rewards reclaim request for a given store and returns a
 * nullable network result.
 */
package com.gg.uma.feature.reward.repository

import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.dornerel.android.network.model.ApiNetworkResult

interface RewardReclaimRepo {
    suspend fun getRewardReclaimAPI(
        rewardsReclaimRequest: RewardsReclaimRequest,
        storeId: String
    ): ApiNetworkResult<RewardsReclaimResponse>?
}
