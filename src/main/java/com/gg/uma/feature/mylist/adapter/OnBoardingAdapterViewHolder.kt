/*
 * Holds one onboarding carousel item and binds its MyListOnBoardingCarouselData to the data-bound
 * layout.
 */
package com.gg.uma.feature.mylist.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.model.MyListOnBoardingCarouselData
import com.dornerel.mcommerce.android.databinding.ViewholderMyListOnboardingCarouselItemBinding

class OnBoardingAdapterViewHolder(
    private val viewBinding: ViewholderMyListOnboardingCarouselItemBinding
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun onBindData(data: MyListOnBoardingCarouselData) {
        viewBinding.carouselData = data
        // Applies the binding immediately so a reused view shows this item's data before layout.
        viewBinding.executePendingBindings()
    }
}
