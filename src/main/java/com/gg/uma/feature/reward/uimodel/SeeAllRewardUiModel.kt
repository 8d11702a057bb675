/*
 * Pairs an integer balance with reward items, defaulting to zero and an empty list.
 */
package com.gg.uma.feature.reward.uimodel

data class SeeAllRewardUiModel(

    val balance: Int = 0,
    val rewardList: List<RewardsItemUiData> = listOf()
)
