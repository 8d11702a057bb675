/*
 * Describes the refund payment breakdown for the payment layout: order number, total, and each
 * tender's amount with a flag saying whether it applied.
 */
package com.gg.uma.feature.refundorderconfirmation.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.orderNumberContentDescription

data class RefundOrderConfirmationPaymentUiModel(
    val orderNumber: String? = "",
    val totalAmount: String? = "",
    val ccType: String? = "",
    val ccHolderName: String? = "",
    val ccAmount: String? = "",
    val ccApplied: Boolean = false,
    val coaAmount: String? = "",
    val coaApplied: Boolean = false,
    val snapAmount: String? = "",
    val snapApplied: Boolean = false,
    val ebtAmount: String? = "",
    val ebtApplied: Boolean = false,
    var orderNumberContentDesc: String? = orderNumber?.orderNumberContentDescription() ?: "",
    override var uiType: Int = R.layout.new_refund_order_confirmation_payment,
): BaseUiModel
