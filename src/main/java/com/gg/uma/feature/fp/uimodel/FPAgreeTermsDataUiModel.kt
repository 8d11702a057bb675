package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The "I agree" row of the plan review screens (viewholder_fp_i_agree_terms). The screens pass
 * the disclaimer text as enableMarketingCheckbox; the binding reads it as disclaimerText.
 * isCheckEnabled keeps the checkbox state across rebinds and is cleared when the screen stops.
 */
class FPAgreeTermsDataUiModel(
    enableMarketingCheckbox: String? = null,
    val showAgreeTermDate: Boolean = false,
    var enableActionButton: Boolean = false,
    val isFpCheckBox: Boolean = true,
    var isCheckEnabled: Boolean = false,
    override var uiType: Int = R.layout.viewholder_fp_i_agree_terms
) : BaseUiModel {
    val disclaimerText: String? = enableMarketingCheckbox
}
