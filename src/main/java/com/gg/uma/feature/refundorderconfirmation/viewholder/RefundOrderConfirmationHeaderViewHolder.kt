/*
 * Binds a confirmation header model's main and secondary text to the header layout through data
 * binding.
 */
package com.gg.uma.feature.refundorderconfirmation.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationHeaderUiModel
import com.dornerel.mcommerce.android.databinding.NewRefundOrderConfirmationHeaderBinding

class RefundOrderConfirmationHeaderViewHolder(
    private val viewBinding: NewRefundOrderConfirmationHeaderBinding
) : BaseViewHolder<RefundOrderConfirmationHeaderUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundOrderConfirmationHeaderUiModel) {
        viewBinding.pageHeaderText = data.pageHeaderText
        viewBinding.pageHeaderSubText = data.pageHeaderSubText
        // Applies the bindings right away so a recycled row does not briefly show the previous
        // header's text.
        viewBinding.executePendingBindings()
    }
}
