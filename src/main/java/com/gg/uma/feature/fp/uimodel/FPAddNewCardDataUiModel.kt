package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Used for displaying Add New Card option.
 */
data class FPAddNewCardDataUiModel(
    var isReviewPlanScreen: Boolean = false,
    override var uiType: Int = R.layout.viewholder_fp_enabled_add_new_card,
    /** Whether the add-card row shows its title (the settings screen shows it). */
    var isAddCardTitleVisible: Boolean = false,
    /** Whether the add-card row shows its call to action (the change-plan screen shows it). */
    var shouldShowCta: Boolean = false
) : BaseUiModel
