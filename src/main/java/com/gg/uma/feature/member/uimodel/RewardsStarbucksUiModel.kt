/*
 * Carries a deal-model list, empty by default, as one list item with a fixed default layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class RewardsStarbucksUiModel(
    val starbucksList: List<DealUiModel> = emptyList(),
    override var uiType: Int = R.layout.layout_rewards_starbucks_offers
) : BaseUiModel
