/*
 * Binds one how-it-works detail into a data-bound list row, giving the layout the model, the click
 * listener and the row's position.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.episodicgames.model.HowItWorksDetail
import com.dornerel.mcommerce.android.databinding.FaHowItWorksDynamicListItemBinding

class HowItWorksViewHolder(
    private val viewBinding: FaHowItWorksDynamicListItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<HowItWorksDetail>(viewBinding.root) {
    
    override fun onBindData(data: HowItWorksDetail) {
        viewBinding.run {
            viewBinding.gamemodel = data
            viewBinding.listener = onClick
            viewBinding.position = absoluteAdapterPosition
            // Applies the three variables now so a recycled row does not draw the previous detail
            // for a frame.
            executePendingBindings()
        }
    }
}
