/*
 * Binds a refundable order item row by giving its layout both the item UI model and the screen's
 * shared NewRefundOrderViewModel, then running the binding at once.
 */
package com.gg.uma.feature.refundorderdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.dornerel.mcommerce.android.databinding.LayoutRefundOrderItemsBinding

class RefundOrderItemViewHolder(
    private val viewBinding: LayoutRefundOrderItemsBinding,
    private val refundOrderDetailsViewModel: NewRefundOrderViewModel
) : BaseViewHolder<RefundOrderItemUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundOrderItemUiModel) {
        viewBinding.model = data
        // Every row built with this constructor argument gets the same view model instance, which
        // lets layout expressions call back into it.
        viewBinding.viewModel  =refundOrderDetailsViewModel
        viewBinding.executePendingBindings()
    }
}
