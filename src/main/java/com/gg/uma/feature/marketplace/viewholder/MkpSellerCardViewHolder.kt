/*
 * Binds one seller card by handing its SellerListItem, the shared click listener and its adapter
 * position to the data binding, then flushing the binding at once.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBinding

class MkpSellerCardViewHolder(private val binding: ViewholderMkpSellerCardBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<SellerListItem>(binding.root) {

    override fun onBindData(data: SellerListItem) {
        binding.model = data
        binding.listener = onClick
        // absoluteAdapterPosition is the position in the outermost adapter, read at the moment of
        // binding.
        binding.position = absoluteAdapterPosition
        binding.executePendingBindings()
    }
}
