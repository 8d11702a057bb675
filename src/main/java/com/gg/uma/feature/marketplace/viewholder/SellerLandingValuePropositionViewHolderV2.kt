package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2Binding

/**
 * One value proposition block of the seller landing (image, title and description); the layout
 * binds them from the model.
 */
class SellerLandingValuePropositionViewHolderV2(private val binding: ViewholderValuePropositionItemSellerLandingV2Binding) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.model = data as? SellerLandingValuePropositionUiModelv2 ?: return
        binding.executePendingBindings()
    }
}
