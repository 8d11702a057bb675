/*
 * Binds an AisleUiData item into the category carousel layout, passing its adapter position, the
 * shared click listener and the deal-count flag to the binding.
 */
package com.gg.uma.feature.browsebyaisle.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselCategoryItemBinding

class CategoryAisleCarouselViewHolder(
    private val viewBinding: ViewholderAisleCarouselCategoryItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val showDealCount: Boolean
) : BaseViewHolder<AisleUiData>(viewBinding.root) {
    companion object {
        private const val TAG = "CategoryAisleCarouselViewHolder"
    }

    override fun onBindData(data: AisleUiData) {
        viewBinding.aisleData = data
        // Read at bind time, so it is the position the item held when it was last bound.
        viewBinding.pos = absoluteAdapterPosition
        viewBinding.itemClickListener = onClick
        viewBinding.showCount = showDealCount
        // Forces the pending binding changes to apply immediately instead of on the next frame.
        viewBinding.executePendingBindings()
    }
}
