/*
 * Binds one onboarding carousel item to its data-binding layout.
 */
package com.gg.uma.feature.marketplace.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.marketplace.model.MarketPlaceOnBoardingCarouselData
import com.dornerel.mcommerce.android.databinding.MarketPlaceOnboardingCarouselItemBinding

class OnBoardingAdapterViewHolder(private val viewBinding: MarketPlaceOnboardingCarouselItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun onBindData(data: MarketPlaceOnBoardingCarouselData) {
        // executePendingBindings applies the new data at once, so a recycled row does not keep
        // showing the previous item's values until the next frame.
        viewBinding.carouselData = data
        viewBinding.executePendingBindings()
    }
}
