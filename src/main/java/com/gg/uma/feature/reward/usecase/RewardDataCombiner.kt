/*
 * Merges a reward summary result and a gallery offer list result into one RewardUiModel, as a
 * suspending two-argument function that hands both payloads to RewardsUseCaseImpl.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.room.reward.GalleryOfferReward

class RewardDataCombiner(
    private val impl: RewardsUseCaseImpl
) : suspend (
    Resource<RewardSummaryResponse>,
    Resource<List<GalleryOfferReward>>
) -> RewardUiModel {

    override suspend fun invoke(
        summary: Resource<RewardSummaryResponse>,
        offers: Resource<List<GalleryOfferReward>>
    ): RewardUiModel {

        // Only each Resource's data is passed, offers first; neither status is checked here, so
        // any decision about missing data rests on populateRewardsData.
        return impl.populateRewardsData(
            offers.data,
            summary.data
        )
    }
}
