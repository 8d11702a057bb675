/*
 * Groups reward items with an optional error state and a selected tab for one carousel list item.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.dornerel.mcommerce.android.R

data class RewardsUiModel(
    val rewardsList: List<RewardsItemUiData>,
    val errorState: RsHistoryUiModel? = null,
    var selectedTabPosition: Int? = null,
    override var uiType: Int = R.layout.viewholder_for_you_rewards_carousel)  : BaseUiModel
