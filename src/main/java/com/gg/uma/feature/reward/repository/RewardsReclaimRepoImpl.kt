/*
 * Runs the rewards reclaim request through a handler object and maps the handler's raw result into
 * an ApiNetworkResult.
 */
package com.gg.uma.feature.reward.repository

import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.reward.handler.HandleRewardsReclaim
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult

class RewardsReclaimRepoImpl : BaseRepository(), RewardReclaimRepo {

    override suspend fun getRewardReclaimAPI(
        rewardsReclaimRequest: RewardsReclaimRequest,
        storeId: String
    ): ApiNetworkResult<RewardsReclaimResponse>? {
        // A new handler is created on every call from the request and store id.
        val apiResult =
            HandleRewardsReclaim(rewardsReclaimRequest, storeId).getSuspendedNwConnectionResults(false)
        // When the handler yields null, null is returned without conversion; otherwise
        // runCatchingApiNetworkResult converts the result.
        return apiResult?.runCatchingApiNetworkResult()
    }
}
