/*
 * Carries optional refund instruction text, empty by default, with uiType preset to the refund
 * instructions layout resource.
 */
package com.gg.uma.feature.refundorderdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class RefundInstructionsUiModel(
    var instructions: String? = "",
    override var uiType: Int = R.layout.layout_refund_instructions
) : BaseUiModel
