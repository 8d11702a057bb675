/*
 * Binds a MyListToolUiModel row into its data-binding layout, handing it the shared click listener
 * and the row's adapter position; any other BaseUiModel leaves the views untouched.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderProductListToolsBinding

class ProductToolItemViewHolder(val binding: ViewholderProductListToolsBinding, val click: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(binding.root)
{
  override fun onBindData(data: BaseUiModel){
    if (data is MyListToolUiModel){
      binding.item = data
      binding.listener = click
      binding.pos = bindingAdapterPosition
      binding.executePendingBindings()
    }
  }

}
