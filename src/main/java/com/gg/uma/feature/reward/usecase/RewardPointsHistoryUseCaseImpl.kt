/*
 * Fetches one page of reward points history from the repository and, on success, maps the raw
 * response into the UI list model; any other status comes back as an error.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.reward.datamapper.RewardPointsHistoryDataMapper
import com.gg.uma.feature.reward.repository.RewardPointsHistoryRepo
import com.gg.uma.feature.reward.uimodel.RsHistoryListModel

class RewardPointsHistoryUseCaseImpl(
    private val rewardsHistoryRepo: RewardPointsHistoryRepo,
    private val rewardPointsHistoryDataMapper: RewardPointsHistoryDataMapper,
) : RewardPointsHistoryUseCase {

    override suspend fun getRewardsHistoryData(pageNumber: Int,pageSize:Int): Resource<RsHistoryListModel> {
        val rewardsHistoryData = rewardsHistoryRepo.getRewardsHistoryData(pageNumber, pageSize)
        // Any status other than SUCCESS becomes an error that keeps the source message, error code
        // and throwable but drops the data.
        return if (rewardsHistoryData.status == Status.SUCCESS)
           Resource.success(rewardPointsHistoryDataMapper.convertDataToUiModels(rewardsHistoryData.data as RewardsHistoryResponse))
        else
            Resource.error(rewardsHistoryData.message, rewardsHistoryData.errorCode, null, rewardsHistoryData.throwable)
    }
}
