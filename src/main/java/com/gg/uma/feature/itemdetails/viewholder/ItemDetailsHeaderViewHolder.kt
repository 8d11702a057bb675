/*
 * Binds the header model into its layout. It runs pending bindings at once, so a recycled row
 * shows the new data right away and not after the next frame.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel
import com.dornerel.mcommerce.android.databinding.ItemDetailsHeaderItemBinding

class ItemDetailsHeaderViewHolder(private val viewBinding: ItemDetailsHeaderItemBinding) :
    BaseViewHolder<ItemDetailsHeaderItemModel>(viewBinding.root) {
    override fun onBindData(data: ItemDetailsHeaderItemModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }

}
