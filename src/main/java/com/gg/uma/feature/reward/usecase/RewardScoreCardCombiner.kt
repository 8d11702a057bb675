/*
 * Merges a rewards scorecard result and a gallery offer list result into one RewardUiModel by
 * passing both payloads to RewardsUseCaseImpl.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards

class RewardScoreCardCombiner(
    private val impl: RewardsUseCaseImpl
) : suspend (
    Resource<Rewards>,
    Resource<List<GalleryOfferReward>>
) -> RewardUiModel {

    override suspend fun invoke(
        rewards: Resource<Rewards>,
        offers: Resource<List<GalleryOfferReward>>
    ): RewardUiModel {

        // Offers go first and rewards second; only the data fields are used, so neither status is
        // checked here.
        return impl.populateRewardScorecardData(
            offers.data,
            rewards.data
        )
    }
}
