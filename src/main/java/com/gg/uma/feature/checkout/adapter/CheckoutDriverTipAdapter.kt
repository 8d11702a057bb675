/*
 * Shows the driver tip options as data-bound rows. Each row gets its DriverTipMapObject and the
 * one CheckoutDriveTipViewModel passed in at construction. setData swaps in the caller's list by
 * reference and redraws all rows, so from then on the adapter reads whatever that list holds.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutDriverTipBinding

/**
 * Adapter for the driver tip options.
 * @param viewModelCheckout  CheckoutDriveTipViewModel bound to each tip item
 */
class CheckoutDriverTipAdapter constructor(
    var driverTipList: List<DriverTipMapObject>,
    val viewModelCheckout: CheckoutDriveTipViewModel
) :
    RecyclerView.Adapter<CheckoutDriverTipAdapter.DriveTipViewHolder>() , BindableAdapter<List<DriverTipMapObject>> {
    /**
     * It is inner so that bind can read the outer adapter's viewModelCheckout, which gives every
     * row the same view model.
     */
    inner class DriveTipViewHolder constructor(
        val binding: LayoutDriverTipBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: DriveTipViewHolder, customDriverTip: DriverTipMapObject) {
            holder.binding.model = customDriverTip
            holder.binding.viewModel = viewModelCheckout
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriveTipViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DriveTipViewHolder(LayoutDriverTipBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: DriveTipViewHolder, position: Int) {
        // Passes the holder to its own bind, so bind writes to this row's binding.
        holder.bind(holder, driverTipList[position])
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list yields 0.
        return if (driverTipList.isNotEmpty()) return driverTipList.size else 0
    }

    override fun setData(data: List<DriverTipMapObject>) {
        driverTipList = data
        notifyDataSetChanged()
    }

}
