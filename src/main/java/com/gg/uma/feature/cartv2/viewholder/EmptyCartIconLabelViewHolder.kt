package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.EmptyCartIconLabelUIModel
import com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding

/**
 * The empty cart's image and call-to-action label row; the layout binding loads the image and
 * sets the label.
 */
class EmptyCartIconLabelViewHolder(private val binding: LayoutEmptyCartIconLabelBinding) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        (data as? EmptyCartIconLabelUIModel)?.let { model ->
            binding.emptyCartImageUrl = model.emptyCartImageUrl
            binding.emptyCartCtaLabel = model.emptyCartCtaLabel
            binding.executePendingBindings()
        }
    }
}
