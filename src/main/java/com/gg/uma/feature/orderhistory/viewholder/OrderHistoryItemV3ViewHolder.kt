/*
 * Binds an order history V3 item and the OnClickAction passed in to its layout, so taps in the row
 * reach that listener. The pending bindings run at once, so a recycled row shows the new order
 * immediately.
 */
package com.gg.uma.feature.orderhistory.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.dornerel.mcommerce.android.databinding.OrderHistoryOrdersItemV3Binding

class OrderHistoryItemV3ViewHolder(
    private val viewBinding: OrderHistoryOrdersItemV3Binding,
    private val onClick: OnClickAction<BaseUiModel>,
) : BaseViewHolder<OrderHistoryV3UiModel>(viewBinding.root) {

    override fun onBindData(data: OrderHistoryV3UiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
