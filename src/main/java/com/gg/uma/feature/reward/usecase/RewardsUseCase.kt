/*
 * Contract for reward scorecard, reward list and summary data. Results come as one-shot Resources,
 * Flows of Resources or DataWrapper values. It also maps stored or response models to dashboard UI
 * data and offers a few helpers.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

interface RewardsUseCase {

    /**
     * Flow form of the scorecard fetch; getRewardScorecardAPIV2 returns a single Resource instead.
     */
    suspend fun getRewardScorecardAPI(): Flow<Resource<out Rewards?>>

    suspend fun getRewardScorecardAPIV2(): Resource<out Rewards?>

    fun getRewardScorecardUiModel(rewards: Rewards?): RewardsUiData

    suspend fun getRewardData(): Flow<Resource<out RewardUiModel>>

    /**
     * The flag defaults to false, so callers need not pass it.
     */
    suspend fun getRewardListApiV2(isFromTabbedRewardsCarousel :Boolean = false): Resource<out List<GalleryOfferReward>>

    suspend fun getRewardListAPI(): Flow<Resource<out List<GalleryOfferReward>>>

    suspend fun getRewardSummaryAPI(): Flow<Resource<out RewardSummaryResponse>>

    /**
     * Accepts a null response as well as a loaded one.
     */
    fun getRewardSummaryUiModel(rewardSummaryResponse: RewardSummaryResponse?): RewardsUiData

    suspend fun getCachedSummaryData(): DataWrapper<RewardsUiData>

    suspend fun getSeeAllRewardUiData(): DataWrapper<SeeAllRewardUiModel>

    fun getUrlWithQueryParams(url: String): String

    suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>?)

    fun isFirstTimeUser(): Boolean

    suspend fun updateRewardSummaryDbUponClip(): RewardUiModel

    suspend fun getRewardScoreCardData(): Flow<Resource<out RewardUiModel>>

    fun shouldObserverBeRegistered(): Boolean
}
