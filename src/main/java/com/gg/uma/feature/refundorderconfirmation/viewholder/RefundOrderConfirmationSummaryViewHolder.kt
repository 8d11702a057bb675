/*
 * Binds the whole order summary model, with its item count and formatted amounts, to its layout
 * through data binding.
 */
package com.gg.uma.feature.refundorderconfirmation.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationSummaryUiModel
import com.dornerel.mcommerce.android.databinding.RefundOrderConfirmationSummaryBinding

class RefundOrderConfirmationSummaryViewHolder(
    private val viewBinding: RefundOrderConfirmationSummaryBinding
) : BaseViewHolder<RefundOrderConfirmationSummaryUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundOrderConfirmationSummaryUiModel) {
        viewBinding.model = data
        // Applies the bindings immediately so a recycled row never shows the previous summary.
        viewBinding.executePendingBindings()
    }
}
