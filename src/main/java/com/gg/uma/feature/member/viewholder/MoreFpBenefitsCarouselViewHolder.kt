/*
 * Binds a carousel row of extra benefits. The listener, model and absolute position go to the
 * layout, and the non-null benefit items go to a carousel view under a fixed key.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBinding

class MoreFpBenefitsCarouselViewHolder( private val viewBinding: ViewholderMoreFpBenefitsCarouselBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<MoreFPBenefitsCarouselUiModel>(viewBinding.root) {

    override fun onBindData(data: MoreFPBenefitsCarouselUiModel) {
        viewBinding.itemClickListener= onClick
        viewBinding.model = data
        // absoluteAdapterPosition gives the index in the full list, not in a nested or
        // concatenated adapter.
        viewBinding.position = absoluteAdapterPosition
        // A null list skips the carousel call entirely; null items are left out.
        data.list?.let {
            val freshPassBenefitsPubnubCarousel = viewBinding.cvFreshPassBenefitsCarousel
            freshPassBenefitsPubnubCarousel.createOrUpdateFreshPassBenefitsCarousel(MORE_FP_BENEFITS, it.filterNotNull())
        }
        viewBinding.executePendingBindings()
    }

    companion object {
        /**
         * This key is passed with every update, so the carousel can tell this section's content
         * apart from other benefit carousels.
         */
        private const val MORE_FP_BENEFITS = "more_fp_benefits"
    }
}
