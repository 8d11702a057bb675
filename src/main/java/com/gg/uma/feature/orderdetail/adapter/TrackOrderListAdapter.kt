/*
 * Shows a list of TrackingOrdersObject items in a RecyclerView, with each row inflated from
 * LayoutTrackingOrdersBinding and filled through data binding. setData, from BindableAdapter,
 * replaces the list and redraws every row. onBindViewHolder then gives the item at each position,
 * together with the one shared viewModelCheckout, to that row's binding.
 */
package com.gg.uma.feature.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutTrackingOrdersBinding

class TrackOrderListAdapter(
        var trackOrdersList: List<TrackingOrdersObject>,
        val viewModelCheckout: TrackOrderListViewModel
): RecyclerView.Adapter<TrackOrderListAdapter.TrackOrderListViewHolder>(), BindableAdapter<List<TrackingOrdersObject>>{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOrderListViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = LayoutTrackingOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackOrderListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrackOrderListViewHolder, position: Int) {
        // The holder is passed to its own bind, which works on that holder's binding.
        holder.bind(holder, trackOrdersList[position])
    }

    override fun getItemCount(): Int {
        // Gives the list size, so an empty list yields zero rows.
        return if (trackOrdersList.isNotEmpty()) {
            trackOrdersList.size
        }else{
            0
        }
    }

    override fun setData(data: List<TrackingOrdersObject>){
        this.trackOrdersList = data
        // The whole list is reported as changed because the new list is not compared with the old
        // one, so every visible row is bound again.
        notifyDataSetChanged()
    }

    inner class TrackOrderListViewHolder(val binding: LayoutTrackingOrdersBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: TrackOrderListAdapter.TrackOrderListViewHolder, trackingOrders: TrackingOrdersObject) = holder.binding.run {
            model = trackingOrders
            viewModel = viewModelCheckout
            // Applies model and viewModel at once, so a recycled row shows its new item before it
            // is drawn.
            executePendingBindings()
        }
    }
}
