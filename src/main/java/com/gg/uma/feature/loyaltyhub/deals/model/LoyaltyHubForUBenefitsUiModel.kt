package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A plain class, so equality is by reference. Header defaults to empty, and showRightArrow
 * defaults to true. isGreenTheme marks the birthday row drawn in the green variant.
 */
class LoyaltyHubForUBenefitsUiModel(
    val header: String? = "",
    val title: String? = null,
    val subTitle: String? = null,
    val img: String? = null,
    val pushSection: String? = null,
    val showRightArrow: Boolean? = true,
    val isGreenTheme: Boolean = false,
    override var uiType: Int = R.layout.viewholder_for_u_about_benefits
) : BaseUiModel
