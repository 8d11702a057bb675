/*
 * Shows the refunded-items section header by passing the model's single text field to the bound
 * layout.
 */
package com.gg.uma.feature.refundorderconfirmation.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationItemHeaderUiModel
import com.dornerel.mcommerce.android.databinding.NewRefundedItemHeaderBinding

class RefundOrderConfirmationItemHeaderViewHolder(
    private val viewBinding: NewRefundedItemHeaderBinding
) : BaseViewHolder<RefundOrderConfirmationItemHeaderUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundOrderConfirmationItemHeaderUiModel) {
        viewBinding.headerText = data.headerText
        // Flushes the binding at once so a recycled row never draws stale text for a frame.
        viewBinding.executePendingBindings()
    }
}
