/*
 * Binds an AisleUiData item into the L4 carousel category layout with its adapter position and
 * click listener, and switches the layout into its placeholder state when the item is a
 * placeholder.
 */
package com.gg.uma.feature.browsebyaisle.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL4CarouselCategoryItemBinding

class AisleL4CarouselViewHolder(
    val viewBinding: ViewholderAisleL4CarouselCategoryItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AisleUiData>(viewBinding.root) {

    override fun onBindData(data: AisleUiData) {
        viewBinding.aisleData = data
        viewBinding.pos = absoluteAdapterPosition
        viewBinding.itemClickListener = onClick
        // Set on every bind, so a recycled holder leaves the placeholder state once a real item is
        // bound.
        viewBinding.placeholderActive = data.isPlaceholder
        viewBinding.executePendingBindings()
    }
}
