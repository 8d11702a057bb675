/*
 * Contract for two reward actions: a reclaim call that returns a raw network result, and clipping
 * a reward offer, which returns a Resource whose data may be null.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.android.network.model.ApiNetworkResult

interface RewardsReclaimUseCase {
    suspend fun getRewardsReclaim(rewardsReclaimRequest: RewardsReclaimRequest): ApiNetworkResult<RewardsReclaimResponse>
    suspend fun clipRewardOffer(rewardDetailData: RewardsItemUiData): Resource<ClipOfferResponse?>
}
