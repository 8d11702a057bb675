package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The cancel-plan row (viewholder_cancel_fp): its arrow drawable and its text colour, which the
 * binding reads as arrow and color (a null colour falls back to uma_primary_2).
 */
class CancelFPUiModel(
    cancelBtnDrawable: Int,
    cancelBtnTextColorId: Int? = null,
    override var uiType: Int = R.layout.viewholder_cancel_fp
) : BaseUiModel {
    val arrow: Int = cancelBtnDrawable
    val color: Int? = cancelBtnTextColorId
}
