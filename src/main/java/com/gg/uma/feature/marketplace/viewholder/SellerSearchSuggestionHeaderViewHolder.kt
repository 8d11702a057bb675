/*
 * Binds a header in the seller search suggestions list, giving the layout both the shared search
 * view model and the header data. apply returns the binding, so executePendingBindings runs only
 * after both variables are set.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerSearchHeaderUiModel
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderSellerSearchSuggestionHeaderBinding

class SellerSearchSuggestionHeaderViewHolder(
    private val viewBinding: ViewholderSellerSearchSuggestionHeaderBinding,
    private val viewModel: SellerSearchViewModel
) :
    BaseViewHolder<SellerSearchHeaderUiModel>(viewBinding.root) {
    override fun onBindData(data: SellerSearchHeaderUiModel) {
        viewBinding.apply {
            viewmodel = viewModel
            this.data = data
        }.executePendingBindings()
    }
}
