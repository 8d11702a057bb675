/*
 * Binds an already refunded item row by setting the item UI model and the shared
 * NewRefundOrderViewModel on the layout binding, then evaluating it immediately so the row
 * reflects this item before it is drawn.
 */
package com.gg.uma.feature.refundorderdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.dornerel.mcommerce.android.databinding.LayoutRefundedItemsDetailsBinding

class RefundedItemViewHolder(private val viewBinding: LayoutRefundedItemsDetailsBinding, private val refundOrderDetailsViewModel: NewRefundOrderViewModel) :
    BaseViewHolder<RefundedItemUiModel>(viewBinding.root) {

    override fun onBindData(data: RefundedItemUiModel) {
        viewBinding.model = data
        viewBinding.viewModel = refundOrderDetailsViewModel
        viewBinding.executePendingBindings()
    }
}
