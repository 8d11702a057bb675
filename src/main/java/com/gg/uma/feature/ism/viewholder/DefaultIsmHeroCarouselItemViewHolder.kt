/*
 * Binds a default Hero Carousel card by handing the bound item to the data-binding model and, when
 * a fragment is supplied, forcing the card's height to the fragment's default hero banner height.
 */
package com.gg.uma.feature.ism.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.dornerel.mcommerce.android.databinding.ViewholderIsmHeroCarouselDefaultItemBinding

/**
 * This view holder is used to show the default cards in the Hero Carousal section
 */
class DefaultIsmHeroCarouselItemViewHolder(
    private val binding: ViewholderIsmHeroCarouselDefaultItemBinding,
    private val ismHomeFragment: IsmHomeFragment? = null
): BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        (data as? DefaultIsmHeroCarousalUIModel).apply {
            binding.model = this
        }

        ismHomeFragment?.let {
            val defaultHeroBannerHeight = it.getDefaultHeroBannerHeight()
            // Reassigning layoutParams, not only changing height, makes the view apply the new
            // height.
            binding.defaultCarouselItem.layoutParams = (binding.defaultCarouselItem.layoutParams).apply {
                this.height = defaultHeroBannerHeight
            }
        }
    }
}
