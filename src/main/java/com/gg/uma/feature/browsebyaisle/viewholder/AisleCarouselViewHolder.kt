/*
 * Binds one AisleUiData item of an aisle carousel into its data-binding layout, together with the
 * item's adapter position, the shared click listener and whether the deal count is shown.
 */
package com.gg.uma.feature.browsebyaisle.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselItemBinding

class AisleCarouselViewHolder(
    private val viewBinding: ViewholderAisleCarouselItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val showDealCount: Boolean
) : BaseViewHolder<AisleUiData>(viewBinding.root) {
    companion object {
        private const val TAG = "AisleCarouselViewHolder"
    }
    override fun onBindData(data: AisleUiData) {
        viewBinding.aisleData = data
        viewBinding.pos = absoluteAdapterPosition
        viewBinding.itemClickListener = onClick
        viewBinding.showCount = showDealCount
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        viewBinding.executePendingBindings()
    }
}
