/*
 * Holds the display state for a reward points row whose uiType defaults to the
 * reward_points_toggle_on layout; isChecked starts true, and the disclaimer is already styled
 * SpannableString text.
 */
package com.gg.uma.feature.reward.uimodel

import android.text.SpannableString
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The vars take part in the data class equals and hashCode, so flipping a flag such as
 * showRewardExpiry on a stored instance changes how it compares to other instances.
 */
data class RewardPointsToggleOnUiModel(
    val title: String? = null,
    val rewardsSubTitle: String? = null,
    val subTitleColor: String? = null,
    val expirySubTitle: String? = null,
    val expiryBoldText: String? = null,
    val fpTitle: String? = null,
    val fpTitleCTALink: String? = null,
    val disclaimer: SpannableString? = null,
    var isChecked: Boolean = true,
    var showRewardPointGetFP: Boolean = false,
    var isFpSubscribedUser: Boolean = false,
    var ctaLink: String? = null,
    var showRewardExpiry: Boolean = false,
    var showLearnMoreLink: Boolean = false,
    override var uiType: Int = R.layout.reward_points_toggle_on
) : BaseUiModel
