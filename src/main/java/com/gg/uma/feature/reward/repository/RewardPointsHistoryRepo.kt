/*
 * Declares one suspending call that returns a single page of rewards points history wrapped in a
 * Resource.
 */
package com.gg.uma.feature.reward.repository

import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.common.Resource

interface RewardPointsHistoryRepo {
    suspend fun getRewardsHistoryData(
        pageNumber: Int, pageSize: Int
    ): Resource<RewardsHistoryResponse>
}
