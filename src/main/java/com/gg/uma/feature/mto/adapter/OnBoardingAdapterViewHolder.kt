/*
 * Binds one carousel page by setting it as the layout's data variable.
 */
package com.gg.uma.feature.mto.adapter

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2
import com.dornerel.mcommerce.android.databinding.ItemMtoOnboardingCarouselBinding

class OnBoardingAdapterViewHolder(private val viewBinding: ItemMtoOnboardingCarouselBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun onBindData(data: MtoOnBoardingCarouselDataV2) {
        viewBinding.carouselData = data
        // Applies the new data immediately, so a recycled view does not briefly show the previous
        // page.
        viewBinding.executePendingBindings()
    }
}
