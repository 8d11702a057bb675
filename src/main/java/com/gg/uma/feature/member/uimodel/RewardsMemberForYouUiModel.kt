/*
 * Carries the rewards list for the For You rewards carousel; uiType defaults to the carousel view
 * holder layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.R

data class RewardsMemberForYouUiModel(
    val rewardsList: List<RewardsItemUiData>,
    override var uiType: Int = R.layout.viewholder_for_you_rewards_carousel
) : BaseUiModel
