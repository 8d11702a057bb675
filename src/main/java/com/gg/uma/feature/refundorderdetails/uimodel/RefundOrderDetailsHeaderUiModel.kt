/*
 * Holds the refund header's service date, order number and that number's content description, all
 * empty by default, with uiType preset to the refund order header layout.
 */
package com.gg.uma.feature.refundorderdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RefundOrderDetailsHeaderUiModel(
    var serviceDate: String? = "",
    var orderNumber: String? = "",
    var orderNumberContentDescription: String? = "",
    override var uiType: Int = R.layout.layout_refund_order_header
) : BaseUiModel
