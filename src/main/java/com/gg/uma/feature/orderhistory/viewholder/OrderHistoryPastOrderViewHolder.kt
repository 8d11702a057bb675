/*
 * Binds a past-order row by setting the click listener and the model on its data-binding layout.
 * executePendingBindings then applies them synchronously, so a recycled view does not keep showing
 * the previous order's data.
 */
package com.gg.uma.feature.orderhistory.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel
import com.dornerel.mcommerce.android.databinding.NewOrderHistoryPastOrderItemBinding

class OrderHistoryPastOrderViewHolder(
    private val viewBinding: NewOrderHistoryPastOrderItemBinding,
    private val onClick: OnClickAction<BaseUiModel>
) :
    BaseViewHolder<OrderHistoryPastOrderModel>(viewBinding.root) {

    override fun onBindData(data: OrderHistoryPastOrderModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
