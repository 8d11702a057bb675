/*
 * Binds an ordered item row. It hands the layout the model, its current adapter position, the
 * activity-wide view model and the optional click callback.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.dornerel.mcommerce.android.databinding.LayoutOrderItemDetailsBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class OrderItemOrderViewHolder(
    private val viewBinding: LayoutOrderItemDetailsBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val onClick: OnClickAction<BaseUiModel>? = null
) : BaseViewHolder<OrderItemsUiModel>(viewBinding.root) {

    override fun onBindData(data: OrderItemsUiModel) {
        viewBinding.model = data
        // The position is read at bind time and can be -1 if the holder has no adapter position.
        viewBinding.position = adapterPosition
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
    }

}
