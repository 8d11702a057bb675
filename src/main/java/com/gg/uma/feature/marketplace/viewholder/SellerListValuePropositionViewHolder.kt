package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistValuePropositiionItemBinding

/**
 * One value proposition row of the seller list (image, title and description); the layout binds
 * them from the model.
 */
class SellerListValuePropositionViewHolder(private val binding: ViewholderSellerlistValuePropositiionItemBinding) :
    BaseViewHolder<SellerListValuePropositionUiModel>(binding.root) {

    override fun onBindData(data: SellerListValuePropositionUiModel) {
        binding.model = data
        binding.executePendingBindings()
    }
}
