/*
 * Shows the unavailable checkout items in a RecyclerView, followed by one footer row. setData
 * replaces the backing list and redraws everything. getItemCount reserves the extra footer slot
 * only when the list has items. getItemViewType marks the slot just past the last item as the
 * footer, and onCreateViewHolder and onBindViewHolder branch on that type.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.MtoCheckoutUnavailableItemsBinding
import com.dornerel.mcommerce.android.databinding.UnavailableitemsFooterViewBinding
import com.dornerel.mcommerce.android.model.checkout.UnavailableItems

class UnavailableItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<UnavailableItems>> {

    /**
     * Backing list, cleared and refilled in place by setData instead of being reassigned.
     */
    var unavailableItems = arrayListOf<UnavailableItems>()
    /**
     * View type for the footer. Item rows use the default type from super.getItemViewType, which
     * is 0, so the two never collide.
     */
    val EMPTY_VIEW = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY_VIEW) {
            val binding = UnavailableitemsFooterViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            FooterViewHolder(binding)
        } else {
            val binding = MtoCheckoutUnavailableItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ItemsViewHolder(binding)
        }
    }

    // One extra row for the footer when there are items
    override fun getItemCount() = if (unavailableItems.isNotEmpty()) unavailableItems.size + 1 else 0

    override fun setData(data: List<UnavailableItems>) {
        unavailableItems.clear()
        unavailableItems.addAll(data)
        // Any change rebinds every row, since no finer-grained notification is sent.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        return if (position == unavailableItems.size) {
            EMPTY_VIEW
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemsViewHolder) {
            // itemCount - 2 is the last item's index because the footer takes the final slot. With
            // 3 items, itemCount is 4, so the divider is hidden at position 2.
            holder.bind(unavailableItems[position], position == itemCount - 2)
        } else {
            (holder as FooterViewHolder).bind(itemCount)
        }
    }

    class ItemsViewHolder(val binding: MtoCheckoutUnavailableItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(unavailableItem: UnavailableItems, isDividerNotVisible: Boolean) {
            binding.unavailableItems = unavailableItem
            // GONE also removes the divider's space, so the last item sits directly above the
            // footer.
            binding.dividerLine.visibility = if (isDividerNotVisible) View.GONE else View.VISIBLE
            binding.executePendingBindings()
        }
    }

    class FooterViewHolder(val binding: UnavailableitemsFooterViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(quantity: Int) {
            binding.quantity = quantity
            binding.executePendingBindings()
        }
    }
}
