/*
 * Binds a RefundOrder row to its layout and hands the layout the click action given at
 * construction, so the row's taps go to that listener.
 */
package com.gg.uma.feature.refundorders.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.NewRefundItemBinding
import com.dornerel.mcommerce.android.model.RefundOrder

class RefundOrderViewHolder(
    private val viewBinding: NewRefundItemBinding,
    private val onClick: OnClickAction<BaseUiModel>,
) : BaseViewHolder<RefundOrder>(viewBinding.root) {

    override fun onBindData(data: RefundOrder) {
        viewBinding.order = data
        viewBinding.listener = onClick
        // Applies both variables at once before the row is drawn.
        viewBinding.executePendingBindings()
    }
}
