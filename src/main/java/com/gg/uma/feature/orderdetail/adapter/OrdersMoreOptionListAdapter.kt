/*
 * Shows a list of OrderDetailsCTA rows, each bound through data binding to its model and the one
 * OnClickAction given at construction. setData swaps in a new list and redraws every row.
 */
package com.gg.uma.feature.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutOrdersMoreOptionItemBinding

class OrdersMoreOptionListAdapter(
    var orderDetailsMoreOptionList: List<OrderDetailsCTA>,
    private val onClick: OnClickAction<Any>) :
    RecyclerView.Adapter<OrdersMoreOptionListAdapter.OrdersMoreOptionListViewHolder>(), BindableAdapter<List<OrderDetailsCTA>> {
    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     */
    override fun setData(data: List<OrderDetailsCTA>) {
        orderDetailsMoreOptionList = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersMoreOptionListViewHolder {
        val binding: LayoutOrdersMoreOptionItemBinding =
            LayoutOrdersMoreOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrdersMoreOptionListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrdersMoreOptionListViewHolder, position: Int) {
        return holder.bind(holder, orderDetailsMoreOptionList[position])
    }



    override fun getItemCount(): Int {
        // An empty list gives 0 on both branches, so the count is always the list size.
        return if (orderDetailsMoreOptionList.isNotEmpty()) orderDetailsMoreOptionList.size else 0
    }

    /**
     * Inner so each row can read the adapter's onClick.
     */
    inner class OrdersMoreOptionListViewHolder(val binding: LayoutOrdersMoreOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(holder: OrdersMoreOptionListViewHolder, orderDetailsCTA: OrderDetailsCTA) {
            holder.binding.let {
                it.model = orderDetailsCTA
                it.listener = onClick
                // Applies the model and listener now, so a recycled row does not show the previous
                // item until the next frame.
                it.executePendingBindings()
            }
        }

    }
}
