/*
 * Carries lifetime and year-to-date savings text for one savings card, each value paired with its
 * own accessibility description.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Every text field defaults to null, not an empty string.
 */
data class LoyaltyHubForULifeTimeSavingsUiModel(
    var lifeTimeSavingsTitle: String? = null,
    var lifeTimeSavingsValue: String? = null,
    var lifeTimeSavingsDesc: String? = null,
    var yearToDateSavingsValue: String? = null,
    var yearToDateSavingsDesc: String? = null,
    var lifeTimeSavingsValueContentDesc: String? = null,
    var yearToDateSavingsValueContentDesc: String? = null,
    override var uiType: Int = R.layout.loyaltyhub_fp_lifetime_savings
) : BaseUiModel
