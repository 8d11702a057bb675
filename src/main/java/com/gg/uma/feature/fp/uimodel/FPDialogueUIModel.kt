package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Used for displaying the FP dialogue box.
 */
data class FPDialogueUIModel(
    var passedText: String?,
    var title: String? = null,
    var role:Int,
    override var uiType: Int = R.layout.layout_fp_dialogue
) : BaseUiModel
