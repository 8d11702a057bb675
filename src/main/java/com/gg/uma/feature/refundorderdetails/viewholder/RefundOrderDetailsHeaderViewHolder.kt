/*
 * Shows the refund order details header row by handing its UI model to the data-binding layout and
 * evaluating the binding immediately, so recycled rows never show stale values.
 */
package com.gg.uma.feature.refundorderdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderDetailsHeaderUiModel
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderHeaderBinding

class RefundOrderDetailsHeaderViewHolder(private val viewBinding: LayoutRefundOrderHeaderBinding) :
    BaseViewHolder<RefundOrderDetailsHeaderUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundOrderDetailsHeaderUiModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
