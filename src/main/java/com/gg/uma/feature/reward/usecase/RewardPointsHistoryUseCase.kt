/*
 * Contract for fetching one page of points history as a Resource-wrapped UI model.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RsHistoryListModel

interface RewardPointsHistoryUseCase {
    suspend fun getRewardsHistoryData(pageNumber: Int,pageSize:Int):Resource<RsHistoryListModel>
}
