/*
 * Holds one refunded-item row: `bind` sets the item on the binding and runs the pending bindings
 * at once, so a recycled row shows the new item immediately.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.RefundedItemLayoutBinding
import com.dornerel.mcommerce.android.model.MissingItem

class RefundedItemViewHolder(private val binding: RefundedItemLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MissingItem) {
        binding.item = item
        binding.executePendingBindings()
    }
}
