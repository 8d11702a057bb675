/*
 * Holds the display state for a reward points scorecard row; through BaseUiModel, uiType defaults
 * to the simplified_rewards_points_scorecard layout, and isChecked starts false.
 */
package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * With every argument defaulted, a bare constructor call gives an unchecked row with all flags
 * false and all texts null; the var flags can be changed in place later.
 */
data class RewardPointsToggleOffUiModel(
    val title: String? = null,
    val subtitleCtaLink: String? = null,
    val fpSubtitle: String? = null,
    var isChecked: Boolean = false,
    var showPointExpire: Boolean = false,
    val expirySubTitle: String? = null,
    val expiryBoldText: String? = null,
    var showGetFpCta: Boolean = false,
    var iconUrl: String? = null,
    var failedToLoadMsg: String? = null,
    var showSeparator: Boolean = false,
    override var uiType: Int = R.layout.simplified_rewards_points_scorecard
) : BaseUiModel
