/*
 * Shows in-progress orders as a carousel with a single row layout. Each row is inflated through
 * data binding and bound from the list the adapter was built with. Taps are forwarded to the
 * shared onClick listener through OrderHistoryCarouselItemViewHolder.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.OrderHistoryCarouselItemViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryItemBinding

class OrderHistoryCarouselAdapter( private var itemList: List<OrderHistoryInProgressOrdersModel>,private val onClick: OnClick<BaseUiModel>):
    RecyclerView.Adapter<BaseViewHolder<OrderHistoryInProgressOrdersModel>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OrderHistoryInProgressOrdersModel> {
        // getItemViewType returns a layout resource id, so viewType can be passed straight to
        // inflate as the layout.
        val binding: ViewholderOrderHistoryItemBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        // If data binding returns null for the layout, an IllegalAccessError is thrown instead of
        // a holder being returned.
        return binding?.run {
            OrderHistoryCarouselItemViewHolder(binding, onClick)
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<OrderHistoryInProgressOrdersModel>,
        position: Int
    ) {
        // Reads the index from the holder's absoluteAdapterPosition rather than from the position
        // argument.
        holder.onBindData(itemList[holder.absoluteAdapterPosition])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses the same layout, so all rows share one view type and one kind of
        // holder.
        return R.layout.viewholder_order_history_item
    }
}
