/*
 * Binds a RefundOrder to the header layout's data binding, so the header row shows that order's
 * fields.
 */
package com.gg.uma.feature.refundorders.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.RefundOrderHeaderBinding
import com.dornerel.mcommerce.android.model.RefundOrder

class RefundOrderHeaderViewHolder(
    private val viewBinding: RefundOrderHeaderBinding,
) : BaseViewHolder<RefundOrder>(viewBinding.root) {

    override fun onBindData(data: RefundOrder) {
        viewBinding.order = data
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous order.
        viewBinding.executePendingBindings()
    }
}
