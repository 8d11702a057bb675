/*
 * Holds optional display data for a cash rewards toggle item, with uiType defaulting to its layout
 * resource id.
 */
package com.gg.uma.feature.reward.uimodel

import android.text.SpannableString
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Only rewardExpiringBalance, isChecked, ctaLink and uiType are mutable; isChecked defaults to
 * true.
 */
data class CashRewardsToggleOnUiModel(
    val title: String? = null,
    val progressBarTitle: String? = null,
    val rewardsSubTitle: String? = null,
    val noRewardsSubTitle: String? = null,
    val expirySubTitle: String? = null,
    val disclaimer: SpannableString? = null,
    val rewardPoints: Int? = null,
    val rewardBalance: Int? = null,
    var rewardExpiringBalance: String? = null,
    var isChecked: Boolean = true,
    var ctaLink: String? = null,
    override var uiType: Int = R.layout.cash_rewards_toggle_on
) : BaseUiModel
