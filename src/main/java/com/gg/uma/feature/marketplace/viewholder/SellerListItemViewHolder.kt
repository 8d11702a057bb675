/*
 * Binds one seller list row, passing the model, the shared click listener and the row's adapter
 * position to the layout. Pending bindings run at once, so the row shows the new seller without
 * waiting for the next frame.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistItemBinding

class SellerListItemViewHolder(private val binding: ViewholderSellerlistItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<SellerListItemUiModel>(binding.root) {

    override fun onBindData(data: SellerListItemUiModel) {
      binding.apply {
          model = data
          listener = onClick
          position = absoluteAdapterPosition
          executePendingBindings()
      }
    }
}
