/*
 * Shows a mixed order-history list in a RecyclerView, where each item's uiType is a layout
 * resource id that picks both the layout to inflate and the view holder class. onCreateViewHolder
 * inflates through data binding and pairs each binding with its holder, and onBindViewHolder
 * passes the item at that position to the holder. submitList swaps the whole list, and
 * updateItemCollapseState toggles one in-progress order in place. Both then redraw every row.
 */
package com.gg.uma.feature.orderhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.orderhistory.viewholder.ChatBotViewHolder
import com.gg.uma.feature.orderhistory.viewholder.OrderHistoryHeaderViewHolder
import com.gg.uma.feature.orderhistory.viewholder.OrderHistoryInProgressOrdersViewHolder
import com.gg.uma.feature.orderhistory.viewholder.OrderHistoryItemV3ViewHolder
import com.gg.uma.feature.orderhistory.viewholder.OrderHistoryPastOrderViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ChatBotRowBinding
import com.dornerel.mcommerce.android.databinding.NewOrderHistoryPastOrderItemBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryInProgressOrdersItemBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryOrdersItemV3Binding

class NewOrderHistoryAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClickAction<BaseUiModel>
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * The final cast widens each specific holder to BaseViewHolder<BaseUiModel>, which relies on
     * each model's uiType matching the layout its holder expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is also the layout id given to DataBindingUtil.inflate, so the branch key and
        // the inflated layout always match. A null binding throws an error naming the view type.
        // Any uiType outside these five layouts throws IllegalArgumentException.
        return when (viewType) {
            R.layout.order_history_in_progress_orders_item -> {
                val layoutBinding =
                    DataBindingUtil.inflate<OrderHistoryInProgressOrdersItemBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                OrderHistoryInProgressOrdersViewHolder(
                    layoutBinding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                )
            }

            R.layout.order_history_header_item -> {
                val layoutBinding =
                    DataBindingUtil.inflate<OrderHistoryHeaderItemBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                // The header holder is the only one built without the click callback.
                OrderHistoryHeaderViewHolder(
                    layoutBinding ?: throw IllegalAccessError("DataBinding Error for $viewType")
                )
            }

            R.layout.new_order_history_past_order_item -> {
                val layoutBinding =
                    DataBindingUtil.inflate<NewOrderHistoryPastOrderItemBinding>(
                        inflater,
                        viewType,
                        parent,
                        false
                    )
                OrderHistoryPastOrderViewHolder(
                    layoutBinding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                )
            }

            R.layout.chat_bot_row -> {
                val chatBotRowBinding = DataBindingUtil.inflate<ChatBotRowBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                ChatBotViewHolder(
                    chatBotRowBinding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                )
            }

            R.layout.order_history_orders_item_v3 -> {
                val ordersHistoryV3ItemBinding = DataBindingUtil.inflate<OrderHistoryOrdersItemV3Binding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
                OrderHistoryItemV3ViewHolder(
                    ordersHistoryV3ItemBinding ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
                )
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * Returns the model's uiType unchanged, so every model must carry one of the layout ids
     * handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    /**
     * Finds the first in-progress order whose orderNumber matches without regard to case, so
     * "abc123" matches "ABC123". Only that entry in itemList is toggled, not the data object
     * passed in. With no match nothing is toggled, but the full refresh still runs.
     */
    fun updateItemCollapseState(data: OrderHistoryInProgressOrdersModel) {
        val item = itemList.filterIsInstance<OrderHistoryInProgressOrdersModel>()
            .firstOrNull {
                it.orderNumber.equals(
                    data.orderNumber,
                    ignoreCase = true
                )
            }
        item?.updateCollpaseState()
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds every row
     * with no diffing.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

}
