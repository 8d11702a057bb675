/*
 * Binds a replacement item row in the substitution list, passing the model and the optional click
 * callback to data binding.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayReplacementItemBinding

class ReplacementItemViewHolder(private val viewBinding: ItemDetailsTwoWayReplacementItemBinding,
                                private val clickListener: OnClickAction<BaseUiModel>?) : BaseViewHolder<ReplacementItemUiModel>(viewBinding.root) {
    override fun onBindData(data: ReplacementItemUiModel) {
        viewBinding.model = data
        viewBinding.listener = clickListener
        // Applies the bindings immediately, so a recycled row never briefly shows the previous
        // item.
        viewBinding.executePendingBindings()
    }
}
