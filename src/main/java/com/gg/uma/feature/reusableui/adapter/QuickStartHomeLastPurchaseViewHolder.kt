/*
 * Binds one last-purchase entry in a list of mixed UI models to its data-binding layout. It hands
 * the layout the shared click listener and the model on each bind.
 */
package com.gg.uma.feature.reusableui.adapter

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBinding

class QuickStartHomeLastPurchaseViewHolder(
  private val binding: ViewholderQuickStartLastPurchaseBinding,
    private val onClick: OnClick<BaseUiModel>,
): BaseViewHolder<BaseUiModel>(binding.root) {
  override fun onBindData(data: BaseUiModel) {
    binding.listener = onClick
    // The safe cast leaves the layout's model null when the item is some other BaseUiModel type.
    binding.uiModel = data as? QuickStartLastPurchaseUiModel
    // Applies the bindings at once, so a recycled row never shows the previous item's data for a
    // frame.
    binding.executePendingBindings()
  }
}
