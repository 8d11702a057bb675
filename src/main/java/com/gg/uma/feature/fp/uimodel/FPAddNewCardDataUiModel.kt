package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Used for displaying Add New Card option.
 */
data class FPAddNewCardDataUiModel(
    var isReviewPlanScreen: Boolean = false,
    override var uiType: Int = R.layout.viewholder_fp_enabled_add_new_card
) : BaseUiModel
