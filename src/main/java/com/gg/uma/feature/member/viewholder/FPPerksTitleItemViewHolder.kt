/*
 * Binds a perks title item to its data-binding layout; all text and visibility come from the
 * layout's expressions on the model.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.dornerel.mcommerce.android.databinding.LayoutFpPerksTitleItemBinding

class FPPerksTitleItemViewHolder(private val viewBinding: LayoutFpPerksTitleItemBinding) :
    BaseViewHolder<FPBenefitsCarouselItemModel>(viewBinding.root) {
    /**
     * Pending bindings are flushed at once so a recycled row does not briefly show the previous
     * title.
     */
    override fun onBindData(data: FPBenefitsCarouselItemModel) {
        viewBinding.model = data
        viewBinding.executePendingBindings()
    }
}
