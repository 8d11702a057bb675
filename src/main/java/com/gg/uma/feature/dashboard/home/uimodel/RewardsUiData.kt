/*
 * Holds the text, content description, balance and expiring count for the home rewards card.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the rewards view-holder layout, and both span indices default to 0, an empty
 * range.
 */
data class RewardsUiData(
    val title: String? = null,
    val contentDesc: String? = null,
    val spanStartIndex: Int = 0,
    val spanEndIndex: Int = 0,
    override var uiType: Int = R.layout.viewholder_rewards,
    val showWhiteBG: Boolean? = false,
    var rewardBalance: Int = 0,
    var rewardsExpiring: Int = 0
) : BaseUiModel
