/*
 * Binds an AutoCompleteItem and its click listener into the manual-item layout and flushes the
 * bindings at once, so recycled rows never show the previous item.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.dornerel.mcommerce.android.databinding.ViewholderManualItemBinding

class ManualItemViewHolder(private val binding: ViewholderManualItemBinding,private val onClick: OnClick<AutoCompleteItem>) : BaseViewHolder<AutoCompleteItem>(binding.root) {
    override fun onBindData(data: AutoCompleteItem) {
        binding.searchItem = data
        binding.listener=onClick
        binding.executePendingBindings()
    }
}
