package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Used for displaying the change plan option.
 */
data class ChangePlanFPUiModel(
    override var uiType: Int = R.layout.viewholder_change_plan_fp
) : BaseUiModel
