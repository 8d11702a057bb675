/*
 * Binds one in-progress order card of the pager carousel through data binding and lets the caller
 * give it a page-aware accessibility label.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryItemBinding

class OrderHistoryCarouselItemViewHolder(
    private val binding: ViewholderOrderHistoryItemBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<OrderHistoryInProgressOrdersModel>(binding.root) {

    override fun onBindData(data: OrderHistoryInProgressOrdersModel) {
        binding.model = data
        binding.itemClickListener = onClick
        binding.executePendingBindings()
    }

    fun setContentDescription(description: String, position: Int, size: Int) {
        // The page text is joined directly onto description with no separator added, so any
        // spacing must come from the caller.
        binding.root.contentDescription = "${description + "Page $position of $size"}"
    }
}
