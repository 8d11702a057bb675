/*
 * Binds a header row by handing its model to the generated binding. It then calls
 * executePendingBindings so the views show the new data at once, before RecyclerView measures the
 * reused row, instead of waiting for the next frame.
 */
package com.gg.uma.feature.scan.settings.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBinding

class InAppSettingHeaderItemViewHolder(
    private val viewBinding: ViewholderAppSettingHeaderItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<InAppSettingItemUiModel>(viewBinding.root) {

    companion object {
        private const val TAG = "InAppSettingHeaderItemViewHolder"
    }

    override fun onBindData(data: InAppSettingItemUiModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
