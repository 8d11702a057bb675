/*
 * Summarizes the refund for the summary layout as an item count plus pre-tax, tax and total
 * amounts held as text.
 */
package com.gg.uma.feature.refundorderconfirmation.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RefundOrderConfirmationSummaryUiModel(
    val itemCount: Int = 0,
    val totalAmountBeforeTax: String = "",
    val taxAmount: String = "",
    val totalAmount: String = "",
    override var uiType: Int = R.layout.refund_order_confirmation_summary,
): BaseUiModel
