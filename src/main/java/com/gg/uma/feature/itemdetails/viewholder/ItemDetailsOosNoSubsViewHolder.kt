/*
 * Binds an out-of-stock item that has no substitute. It gives the layout the model, the shared
 * activity view model and the optional click callback. After binding, it may ask the listener to
 * show the two-way chat tooltip, anchored on the chat click view.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsAdapter
import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsOosNoSubItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemDetailsOosNoSubsViewHolder(
    private val viewBinding: LayoutOrderDetailsOosNoSubItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val onClick: OnClickAction<BaseUiModel>? = null,
    private val toolTipListener: TwoWayToolTipListener
) : BaseViewHolder<OrderItemsOosNoSubsUiModel>(viewBinding.root) {
    override fun onBindData(data: OrderItemsOosNoSubsUiModel) {
        viewBinding.model = data
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
        // The shown flag is a class-level field of ItemDetailsAdapter that the substitution holder
        // also checks. Only the first bound row whose model shows the chat icon triggers the
        // tooltip. The flag is set before the listener call, so later binds skip it.
        if (data.showTwoWayChatIcon() && !ItemDetailsAdapter.isTwoWayChatToolTipShown) {
            ItemDetailsAdapter.isTwoWayChatToolTipShown = true
            toolTipListener.showToolTip(viewBinding.viewTwoWayChatClick, ToolTipType.OOS)
        }
    }

}
