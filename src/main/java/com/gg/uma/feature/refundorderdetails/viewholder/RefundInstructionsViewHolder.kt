/*
 * Binds one refund instructions UI model to its data-binding layout, then flushes the binding at
 * once so a recycled row never shows the previous item's values.
 */
package com.gg.uma.feature.refundorderdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderdetails.uimodel.RefundInstructionsUiModel
import com.dornerel.mcommerce.android.databinding.LayoutRefundInstructionsBinding

class RefundInstructionsViewHolder(private val viewBinding: LayoutRefundInstructionsBinding) :
    BaseViewHolder<RefundInstructionsUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundInstructionsUiModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
