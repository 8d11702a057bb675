/*
 * Binds a toggle row by giving the layout its model, its adapter position and the shared click
 * callback. It then flushes the binding at once so a recycled row never shows its previous model.
 */
package com.gg.uma.feature.scan.settings.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderInAppSettingItemBinding

class InAppSettingsItemViewHolder(
    private val viewBinding: ViewholderInAppSettingItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<InAppSettingItemUiModel>(viewBinding.root) {

    companion object {
        private const val TAG = "InAppSettingsItemViewHolder"
    }

    override fun onBindData(data: InAppSettingItemUiModel) {
        // The position is read at bind time, so the layout gets the index the row had when it was
        // last bound.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.model = data
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
    }
}
