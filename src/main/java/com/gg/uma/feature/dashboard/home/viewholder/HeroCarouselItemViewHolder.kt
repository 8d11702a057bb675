/*
 * Binds one hero carousel zone and the click listener into its layout, and lets the caller set a
 * spoken description that includes the page position.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderHeroCarouselItemBinding

class HeroCarouselItemViewHolder(
    private val binding: ViewholderHeroCarouselItemBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    override fun onBindData(data: AEMZoneUiModel) {
        binding.model = data
        binding.listener = onClick
    }

    fun setContentDescription(
        description: String,
        position: Int,
        size: Int,
    ) {
        // Position and size are used as given, so the caller picks the numbering: position 2 and
        // size 5 read "Page 2 of 5" after the gesture hint.
        binding.root.contentDescription =
            "$description, two finger to swipe left/right to scroll. Page $position of $size"
    }
}
