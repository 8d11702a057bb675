/*
 * Turns a list of orders into RecyclerView rows of two layouts. Each row is bound through data
 * binding to its order and to one listener that all rows share. getItemViewType reads the order's
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the order and
 * the listener to that binding and flushes it at once. The adapter only reads the list and sends
 * no change notifications.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.OrderHistoryPastOrderBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryPendingOrderBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails

/**
 * Lists the orders of the order history: pending orders (cancel, view details, edit) and past
 * orders (open the order). The order's type picks the row; a missing type shows a pending row.
 */
class OrderHistoryAdapter(
    private val orders: List<OrderDetails>,
    private val clickListener: OnEditClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the taps of the order history rows, with the tapped view and the row's order.
     */
    interface OnEditClickListener {
        fun onPastOrderClicked(view: View, order: OrderDetails?)
        fun onCancelClicked(view: View, order: OrderDetails?)
        fun onViewDetailsClicked(view: View, order: OrderDetails?)
        fun onEditClicked(view: View, order: OrderDetails?)
    }

    override fun getItemCount(): Int = orders.size

    /**
     * Only TYPE_PAST_ORDER gets a past row in onCreateViewHolder, so any other value also shows as
     * pending; for example, a type of 5 passes through here and falls to the else branch.
     */
    override fun getItemViewType(position: Int): Int = orders[position].type ?: TYPE_PENDING_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_PAST_ORDER) {
            PastOrderViewHolder(OrderHistoryPastOrderBinding.inflate(inflater, parent, false))
        } else {
            PendingOrderViewHolder(OrderHistoryPendingOrderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = orders[position]
        // The holder's class, fixed in onCreateViewHolder from the view type, decides which
        // binding receives the order.
        when (holder) {
            is PastOrderViewHolder -> holder.binding.apply {
                this.order = order
                this.clickListener = this@OrderHistoryAdapter.clickListener
                // executePendingBindings applies the new order right away, so a recycled row does
                // not show the previous order's values until the next frame.
                executePendingBindings()
            }
            is PendingOrderViewHolder -> holder.binding.apply {
                this.order = order
                this.clickListener = this@OrderHistoryAdapter.clickListener
                executePendingBindings()
            }
        }
    }

    class PendingOrderViewHolder(val binding: OrderHistoryPendingOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PastOrderViewHolder(val binding: OrderHistoryPastOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * OrderDetails.type is returned unchanged as the view type and compared with these values, so
     * they must equal the type codes the orders carry.
     */
    companion object {
        const val TYPE_PENDING_ORDER = 0
        const val TYPE_PAST_ORDER = 1
    }
}
