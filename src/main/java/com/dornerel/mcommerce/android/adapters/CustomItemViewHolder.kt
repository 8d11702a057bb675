/*
 * Holds a data binding for a CustomViewItem and lets that item's binder fill it.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CustomItemViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Keeps this holder out of RecyclerView's recycled view pool.
        setIsRecyclable(false)
    }

    fun bind(item: CustomViewItem) {
        item.binder?.invoke(binding)
        binding.executePendingBindings()
    }

}
