/*
 * Places a payment error message to the right of the allocation reference and picks its vertical
 * anchor from the error type.
 */
package com.gg.uma.feature.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.gg.uma.feature.checkout.viewmodel.PlaceOrderPaymentErrorType
import compose.PDSGlobal

class PaymentAllocationErrorConstraint(
    private val placeOrderPaymentErrorType: PlaceOrderPaymentErrorType?,
    private val allocation: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // EBT cash insufficient funds aligns the two bottom edges, while SNAP insufficient
            // funds, any other type and null align the top edges.
            when (placeOrderPaymentErrorType) {
                PlaceOrderPaymentErrorType.EBT_SNAP_INSUFFICIENT_FUNDS -> top.linkTo(allocation.top)
                PlaceOrderPaymentErrorType.EBT_CASH_INSUFFICIENT_FUNDS -> bottom.linkTo(allocation.bottom)
                else -> top.linkTo(allocation.top)
            }
            // Leaves a gap of PDSGlobal.space200 after the allocation's end edge.
            start.linkTo(allocation.end, PDSGlobal.space200)
        }
    }
}
