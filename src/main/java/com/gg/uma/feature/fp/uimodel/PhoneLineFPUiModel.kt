/*
 * Holds a phone-line content description with default resource IDs: the color comes from the
 * andztp R class, and the drawable and layout come from the mcommerce one.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.andztp.R

data class PhoneLineFPUiModel(
    val vipPhoneLineContentDesc: String?,
    var color: Int = R.color.uma_interactive_01,
    var drawable: Int = com.dornerel.mcommerce.android.R.drawable.ic_icn_phone_line,
    override var uiType: Int = com.dornerel.mcommerce.android.R.layout.viewholder_fp_phone_line
): BaseUiModel
