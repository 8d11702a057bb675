/*
 * Binds a header model to its data-binding layout, running the pending bindings at once so the row
 * shows the new model immediately rather than on a later frame.
 */
package com.gg.uma.feature.orderhistory.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel
import com.dornerel.mcommerce.android.databinding.OrderHistoryHeaderItemBinding

class OrderHistoryHeaderViewHolder(private val viewBinding: OrderHistoryHeaderItemBinding) :
    BaseViewHolder<OrderHistoryHeaderItemModel>(viewBinding.root) {

    override fun onBindData(data: OrderHistoryHeaderItemModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
