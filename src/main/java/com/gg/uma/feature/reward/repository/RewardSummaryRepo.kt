/*
 * Declares how reward summary and scorecard data are obtained: streamed as Flows of Resource
 * states, fetched once as a Resource, read from cache or local storage, or converted from a
 * Scorecard into Rewards. It also reports whether the user is a first-time user.
 */
package com.gg.uma.feature.reward.repository

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.common.Resource
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.flow.Flow

interface RewardSummaryRepo {
    suspend fun getRewardSummaryAPIData(): Flow<Resource<RewardSummaryResponse>>
    suspend fun getRewardScoreCardAPIData(): Flow<Resource<Rewards?>>
    suspend fun getCachedRewardSummaryData(): Rewards?
    suspend fun getZeroRewardsV2(): Resource<out Rewards?>
    suspend fun getRewardScoreCardAPIDataV2(): Resource<Scorecard?>
    suspend fun convertScoreCardToRewards(scoreCard: Scorecard?): Rewards?
    suspend fun getRewardsDataFromLocalV2(errorCodeString: String): Resource<out Rewards?>
    suspend fun isFirstTimeUser(): Boolean
}
