/*
 * Delegates reward score card loading and passes the tabbed-carousel flag through unchanged.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel

internal suspend fun MemberUseCaseImpl.rewardPointsData(isFromTabbedRewardsCarousel: Boolean): Resource<RewardUiModel> =
    getRewardScoreCardDataV2(isFromTabbedRewardsCarousel)
