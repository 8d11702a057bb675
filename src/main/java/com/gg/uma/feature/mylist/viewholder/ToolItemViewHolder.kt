/*
 * Binds a MyListToolUiModel into the list tools layout together with the click listener and
 * current adapter position; for any other BaseUiModel type the bind does nothing.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderListToolsBinding

class ToolItemViewHolder(val binding: ViewholderListToolsBinding, val click: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(binding.root)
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
