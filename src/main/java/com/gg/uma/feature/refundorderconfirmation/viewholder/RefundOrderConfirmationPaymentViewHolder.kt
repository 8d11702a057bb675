/*
 * Binds the whole payment model to its layout, which reads the order number, card text, formatted
 * amounts and applied flags itself.
 */
package com.gg.uma.feature.refundorderconfirmation.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationPaymentUiModel
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationPaymentBinding

class RefundOrderConfirmationPaymentViewHolder(
    private val viewBinding: NewRefundOrderConfirmationPaymentBinding
) : BaseViewHolder<RefundOrderConfirmationPaymentUiModel>(viewBinding.root) {
    override fun onBindData(data: RefundOrderConfirmationPaymentUiModel) {
        viewBinding.model = data
        // Runs pending bindings now so recycled rows do not flash the previous model's values.
        viewBinding.executePendingBindings()
    }
}
