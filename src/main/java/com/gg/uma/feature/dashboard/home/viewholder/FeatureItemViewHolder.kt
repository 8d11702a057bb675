/*
 * Binds one feature item into its layout, along with the shared click listener and the item's
 * adapter position.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureItemBinding

class FeatureItemViewHolder(
    private val binding: ViewholderFeatureItemBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<FeatureItemUiModel>(binding.root) {

    override fun onBindData(data: FeatureItemUiModel) {
        binding.model = data
        binding.itemClickListener = onClick
        binding.position = absoluteAdapterPosition
        // Applies the values now rather than on the next frame, so a recycled row never shows the
        // previous item.
        binding.executePendingBindings()
    }
}
