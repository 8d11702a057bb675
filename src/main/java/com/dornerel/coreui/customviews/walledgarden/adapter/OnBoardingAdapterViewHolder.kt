/*
 * Holds one onboarding carousel row. Binding sets carouselData and flushes pending bindings at
 * once, so a recycled row shows the new data before it is drawn.
 */
package com.dornerel.coreui.customviews.walledgarden.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenOnBoardingData
import com.dornerel.coreui.databinding.CoreUiWalledGardenCarouselItemBinding

class OnBoardingAdapterViewHolder(
    private val viewBinding: CoreUiWalledGardenCarouselItemBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun onBindData(data: WalledGardenOnBoardingData) {
        viewBinding.carouselData = data
        viewBinding.executePendingBindings()
    }

}
