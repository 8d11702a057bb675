/*
 * Holds the refund confirmation page's header and subheader text, which the header layout in
 * uiType displays.
 */
package com.gg.uma.feature.refundorderconfirmation.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RefundOrderConfirmationHeaderUiModel(
    var pageHeaderText: String? = "",
    var pageHeaderSubText: String? = "",
    override var uiType: Int = R.layout.new_refund_order_confirmation_header,
) : BaseUiModel
